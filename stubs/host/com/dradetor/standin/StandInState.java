package com.dradetor.standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server: its in-memory state (drivers, sessions, config, banks,
 * orders). Plain Java objects; the endpoints answer from them. Seeded with one driver, the config
 * the app reads, a short bank list and the orders of StandInOrders.DATA_PATH.
 */
public final class StandInState {

    /** A driver account. */
    public static final class Driver {
        public int id;
        public String mobile;
        public String name;
        public String headImg;
        public String headImg300;
        public String driverLicence;
        public String driverLicenceImg;
        public String driverLicenceImg300;
        /** 1 verified, 0 not. */
        public int driverLicenceVerifyStatus;
        public String province;
        public String cityName;
        /** The city's code (adcode); no code means the driver has no city yet. */
        public String cityCode;
        public int loginCount;
        /** The last position from location/save. */
        public double lat;
        public double lng;

        /** The JSON shape of bean.Driver. */
        public Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("driverId", id);
            m.put("name", name);
            m.put("headImg", headImg);
            m.put("headImg300x300", headImg300);
            m.put("mobile", mobile);
            m.put("driverLicence", driverLicence);
            m.put("driverLicenceImg", driverLicenceImg);
            m.put("driverLicenceImg300x300", driverLicenceImg300);
            m.put("driverLicenceVerifyStatus", driverLicenceVerifyStatus);
            if (cityCode != null && cityCode.length() > 0) {
                Map<String, Object> city = new LinkedHashMap<String, Object>();
                city.put("province", province);
                city.put("sname", cityName);
                city.put("gaodeCode", cityCode);
                m.put("city", city);
            }
            return m;
        }

        /** The JSON shape of the account part (api.AccountInfo: mobile, loginCount). */
        public Map<String, Object> userBaseJson() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("mobile", mobile);
            m.put("loginCount", loginCount);
            return m;
        }
    }

    /** A logged-in session: sk (sent with each signed call) and its secret ss. */
    public static final class Session {
        public final String sk;
        public final String ss;
        public final int driverId;

        Session(String sk, String ss, int driverId) {
            this.sk = sk;
            this.ss = ss;
            this.driverId = driverId;
        }
    }

    /** A bank card rule: the card numbers that start with pattern belong to bankName. */
    public static final class Bank {
        public final long id;
        public final String bankName;
        /** 0 debit, 1 credit, 2 semi-credit. */
        public final int cardType;
        public final String pattern;

        public Bank(long id, String bankName, int cardType, String pattern) {
            this.id = id;
            this.bankName = bankName;
            this.cardType = cardType;
            this.pattern = pattern;
        }
    }

    public static final String CONF_BANK_SIG = "bank_sig";
    public static final String CONF_LOCATION_MIN_TIME = "location_min_time";
    public static final String CONF_LOCATION_MIN_DISTANCE = "location_min_distance";

    /** The system config served by user/sysConfig, key to value. */
    public final Map<String, String> config = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** The bank list served by pay/listBank; change config "bank_sig" along with it. */
    public final List<Bank> banks = new CopyOnWriteArrayList<Bank>();
    /** The orders that shippers publish and drivers rob. */
    public final StandInOrders orders = new StandInOrders();
    /** The path ("category/name") of every call received, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<String>();
    /** The login codes, their text messages and the cities: see LoginEndpoints. */
    public final LoginEndpoints.State login = new LoginEndpoints.State();
    /** The drivers' wallets (WalletEndpoints). */
    public final WalletState wallets = new WalletState();
    /** The drivers' vehicles and services (VehicleEndpoints). */
    public final VehicleState vehicles = new VehicleState();
    /** The push client ids and payloads (PushEndpoints). */
    public final PushEndpoints.State push = new PushEndpoints.State();
    /** The uploaded photos, served by URL (ProfileEndpoints, VehicleEndpoints). */
    final ProfileEndpoints.Images images = new ProfileEndpoints.Images();

    private final Map<Integer, Driver> drivers = new LinkedHashMap<Integer, Driver>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final SecureRandom random = new SecureRandom();
    private int nextDriverId = 1;

    public StandInState() {
        config.put(CONF_BANK_SIG, "1.0.1");
        config.put(CONF_LOCATION_MIN_TIME, "3");
        config.put(CONF_LOCATION_MIN_DISTANCE, "100");

        banks.add(new Bank(1, "ICBC", 0, "622202"));
        banks.add(new Bank(2, "China Construction Bank", 0, "621700"));
        banks.add(new Bank(3, "Agricultural Bank of China", 0, "622848"));
        banks.add(new Bank(4, "Bank of China", 0, "621661"));
        banks.add(new Bank(5, "China Merchants Bank", 0, "622588"));
        banks.add(new Bank(6, "China Merchants Bank", 1, "439225"));
        banks.add(new Bank(7, "Bank of Communications", 0, "622260"));

        Driver d = addDriver("13800138000", "Zhang Wei");
        d.driverLicence = "310101198001010013";
        d.driverLicenceVerifyStatus = 1;
        d.province = "Shanghai";
        d.cityName = "Shanghai";
        d.cityCode = "310000";
        vehicles.carOf(d.id).carType = 2;
    }

    /** Adds a driver with the next free id. */
    public synchronized Driver addDriver(String mobile, String name) {
        Driver d = new Driver();
        d.id = nextDriverId++;
        d.mobile = mobile;
        d.name = name;
        drivers.put(d.id, d);
        return d;
    }

    public synchronized Driver driver(int id) {
        return drivers.get(id);
    }

    public synchronized Driver driverByMobile(String mobile) {
        for (Driver d : drivers.values()) {
            if (d.mobile != null && d.mobile.equals(mobile)) {
                return d;
            }
        }
        return null;
    }

    public synchronized List<Driver> drivers() {
        return new ArrayList<Driver>(drivers.values());
    }

    /** Logs the driver in: a new session, and one more login. Returns {sk, ss}. */
    public synchronized String[] newSession(int driverId) {
        Driver d = drivers.get(driverId);
        if (d == null) {
            throw new IllegalArgumentException("no driver " + driverId);
        }
        Session s = new Session(randomHex(16), randomHex(16), driverId);
        sessions.put(s.sk, s);
        d.loginCount++;
        return new String[]{s.sk, s.ss};
    }

    public synchronized Session session(String sk) {
        return sk == null ? null : sessions.get(sk);
    }

    public synchronized void endSession(String sk) {
        sessions.remove(sk);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Wire.hex(b).toLowerCase();
    }
}
