/*
 * Singleton that turns driver-account actions into Runnable tasks on the shared TaskExecutor, so
 * each public call returns at once and the task does the network work. These actions cover verify
 * codes, login, profile, vehicle, service pricing, images, city, bank card, wallet and withdraw.
 * Tasks receive this instance and call back into its package-private helpers: updateProfile and
 * saveDriver copy server fields into AppPreferences, and toDriverService and toVehicle map API
 * objects to beans. getProfile is the exception and performs its request on the calling thread.
 * The inviter code is read from an entry name inside the installed APK.
 */
package com.dradetor.eunkecity4driver;

import android.content.Context;
import android.text.TextUtils;

import com.dradetor.eunkecity4driver.api.AccountInfo;
import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.CarInfo;
import com.dradetor.eunkecity4driver.api.DriverInfoRequest;
import com.dradetor.eunkecity4driver.api.DriverInfoResponse;
import com.dradetor.eunkecity4driver.api.PriceRule;
import com.dradetor.eunkecity4driver.bean.Driver;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecitylib.TaskExecutor;
import com.dradetor.eunkecitylib.util.Logger;

import java.io.IOException;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;

public class DriverRepository {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile DriverRepository instance = null;
    /**
     * Zero-length array used only as a monitor for getInstance.
     */
    private static final byte[] lock = new byte[0];

    Context context = null;
    private TaskExecutor dataService = null;
    /**
     * uploadCity sets this to true before queueing. While it stays true, later uploadCity calls
     * are dropped, so only a reset to false lets another upload queue.
     */
    AtomicBoolean requesting = new AtomicBoolean(false);

    private DriverRepository(Context context) {
        this.context = context.getApplicationContext();
        dataService = DradetorCityApp.getTaskExecutor();
    }

    /**
     * The context from the first call builds the instance, and later contexts are ignored. Only
     * its application context is kept.
     */
    public static DriverRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DriverRepository(context);
                }
            }
        }

        return instance;
    }

    public void sendVerifyCode(String mobile) {
        // The timestamp is stored before the request is queued, so it is recorded even if the
        // request later fails.
        DradetorCityApp.getPrefs().setLastVerifyCodeTime(System.currentTimeMillis());
        this.dataService.execute(new VerifyCodeTask(this, mobile));
    }

    public void doLogin(String mobile, String verifyCode, String inviter, String from) {
        this.dataService.execute(new DriverLoginTask(this, mobile, verifyCode, inviter, from));
    }

    public DriverInfoResponse getProfile() {
        // Stays null when execute throws IOException, which is only logged.
        DriverInfoResponse driverInfo = null;
        ApiRequest getDriverInfo = new DriverInfoRequest();
        try {
            driverInfo = getDriverInfo.execute(DriverInfoResponse.class);
        } catch (IOException e) {
            Logger.logDebug(e.getMessage());
        }

        return driverInfo;
    }

    /**
     * Writes the id, images, licence, status, login count and mobile with no emptiness checks,
     * unlike saveDriver. The city is written only when it has a code, and its name only when
     * non-empty.
     */
    void updateProfile(Driver driver, AccountInfo accountInfo) {
        AppPreferences prefs = DradetorCityApp.getPrefs();
        prefs.setDriverId(driver.getDriverId());
        prefs.setDriverHeadImg(driver.getHeadImg300());
        prefs.setDriverLicence(driver.getDriverLicence());
        prefs.setDriverLicenceImg(driver.getDriverLicenceImg300());
        prefs.setLicenceStatus(driver.getDriverLicenceVerifyStatus());
        prefs.setLoginCount(accountInfo.getLoginCount());
        prefs.setDriverMobile(accountInfo.getMobile());
        // A city without a code leaves both stored city values untouched, so the name and code
        // stay paired.
        if (driver.getCity() != null && !TextUtils.isEmpty(driver.getCity().getCode())) {
            if (!TextUtils.isEmpty(driver.getCity().getName())) {
                prefs.setCity(driver.getCity().getName());
            }
            prefs.setCityCode(driver.getCity().getCode());
        }
    }

    public void refreshProfile() {
        this.dataService.execute(new DriverProfileTask(this));
    }

    /**
     * 保存司机信息
     */
     void saveDriver(Driver driver) {
        // A null driver is a no-op. Each text field is written only when non-empty, so a partial
        // server object keeps the stored value. Unlike the text fields, the licence status is
        // written with no check.
        if (driver != null) {
            AppPreferences prefs = DradetorCityApp.getPrefs();
            if (!TextUtils.isEmpty(driver.getName())) {
                prefs.setDriverName(driver.getName());
            }
            if (!TextUtils.isEmpty(driver.getHeadImg300())) {
                prefs.setDriverHeadImg(driver.getHeadImg300());
            }
            if (!TextUtils.isEmpty(driver.getMobile())) {
                prefs.setDriverMobile(driver.getMobile());
            }
            if (!TextUtils.isEmpty(driver.getDriverLicence())) {
                prefs.setDriverLicence(driver.getDriverLicence());
            }
            if (!TextUtils.isEmpty(driver.getDriverLicenceImg300())) {
                prefs.setDriverLicenceImg(driver.getDriverLicenceImg300());
            }
            if (driver.getCity() != null && !TextUtils.isEmpty(driver.getCity().getCode())) {
                if (!TextUtils.isEmpty(driver.getCity().getName())) {
                    prefs.setCity(driver.getCity().getName());
                }
                prefs.setCityCode(driver.getCity().getCode());
            }
            prefs.setLicenceStatus(driver.getDriverLicenceVerifyStatus());
        }
    }

    public void fetchVehicle() {
        this.dataService.execute(new VehicleQueryTask(this));
    }

    public void uploadVehicle(Vehicle vehicle) {
        this.dataService.execute(new VehicleSaveTask(this, vehicle));
    }

    public void uploadService(DriverService service) {
        this.dataService.execute(new DriverServiceSaveTask(this, service));
    }

    public void fetchService() {
        this.dataService.execute(new DriverServiceQueryTask(this));
    }

    public void uploadVehicleLicenceImg(String path) {
        this.dataService.execute(new VehicleLicenceImgUploadTask(this, path));
    }

    public void uploadDriverLicenceImg(String path) {
        this.dataService.execute(new DriverLicenceImgUploadTask(this, path));
    }

    public void uploadCarImg(String path) {
        this.dataService.execute(new CarImgUploadTask(this, path));
    }

    /**
     * Copies the price fields one to one. getServiceType is treated as a bit set, and each flag is
     * tested with its own mask. For example, 0x24 has bits 0x20 and 0x04 set, which gives air
     * conditioning and furniture true and bulky goods false.
     */
    DriverService toDriverService(PriceRule priceRule) {
        DriverService driverService = new DriverService();

        driverService.setBasePrice(priceRule.getStartingPrice());
        driverService.setStartDistance(priceRule.getStartingDistance());
        driverService.setPricePerKm(priceRule.getUnitPrice());

        int businessCategory = priceRule.getServiceType();
        // 是否空调服务
        driverService.setAirConditionerService((businessCategory & 0x00000020) > 0);
        // 是否搬运大件
        driverService.setBulkyGoodsService((businessCategory & 0x00000040) > 0);
        // 是否家具服务
        driverService.setFurnitureService((businessCategory & 0x00000004) > 0);

        return driverService;
    }

    /**
     * Field-by-field copy. Car length maps to sizeLength, and each image is kept in both its full
     * and 300 form.
     */
    Vehicle toVehicle(CarInfo carInfo) {
        Vehicle vehicle = new Vehicle();

        vehicle.setType(carInfo.getCarType());
        // 可乘坐人数
        vehicle.setPersonCapacity(carInfo.getMannedNumber());
        vehicle.setCarryCapacity(carInfo.getCarLoad());
        vehicle.setCertificateVerifyStatus(carInfo.getVehicleLicenceVerifyStatus());
        vehicle.setSizeWidth(carInfo.getCarWidth());
        vehicle.setSizeHeight(carInfo.getCarHeight());
        vehicle.setSizeLength(carInfo.getCarLong());
        vehicle.setPlateNumber(carInfo.getPlateNumber());
        // 大图
        vehicle.setVehicleImage(carInfo.getCarImg());
        // 小图
        vehicle.setVehicleImage300(carInfo.getCarImg300());
        vehicle.setVehicleLicence(carInfo.getVehicleLicence());
        // 行驶证，大图
        vehicle.setVehicleLicenceImage(carInfo.getVehicleLicenceImg());
        // 行驶证，小图
        vehicle.setVehicleLicenceImage300(carInfo.getVehicleLicenceImg300());

        return vehicle;
    }

    public void uploadHeadImg(String path) {
        this.dataService.execute(new HeadImgUploadTask(this, path));
    }

    public void updateName(String name) {
        this.dataService.execute(new NameUpdateTask(this, name));
    }

    public void uploadPushClientId(String clientId) {
        this.dataService.execute(new PushClientIdUploadTask(this, clientId));
    }

    public void uploadCity(String cityCode, String cityName) {
        // Nothing is queued while requesting is true, or when the city code is null or empty.
        if(!TextUtils.isEmpty(cityCode) && requesting.compareAndSet(false, true)) {
            this.dataService.execute(new CityUploadTask(this, cityCode, cityName));
        }
    }

    public void bindBankCard(String accountName, String cardNumber, String bankName, int cardType) {
        // The argument order changes here: the task receives the card number before the account
        // name.
        this.dataService.execute(new BankAccountAddTask(this, cardNumber, accountName, bankName, cardType));
    }

    public void fetchWithdrawRecords(int pageNumber, int pageSize) {
        // Page number and size are passed to the task unchanged.
        this.dataService.execute(new WithdrawListPageTask(this, pageNumber, pageSize));
    }

    public void fetchIncomeRecords(int pageNumber, int pageSize) {
        this.dataService.execute(new IncomeListPageTask(this, pageNumber, pageSize));
    }

    public void fetchWallet() {
        this.dataService.execute(new BankAccountQueryTask(this));
    }

    public void withdraw(int amount) {
        this.dataService.execute(new WithdrawTask(this, amount));
    }

    /***
     * 获取用户的邀请码
     */
    public static String getInviterCode(Context context) {
        String channelKey = getInviterFromApk(context);

        // Maps null as well as empty to "", so callers never receive null.
        if (TextUtils.isEmpty(channelKey)) {
            channelKey = "";
        }

        return channelKey;
    }

    /**
     * 获取apk的渠道号
     *
     * @param context 应用上下文
     *
     * @return 如果没有获取成功，那么返回空字符串; 如果成功，返回渠道号。
     */
    private static String getInviterFromApk(Context context) {
        Logger.logDebug(">>>getInviter>>>");
        // Path of the installed APK, which is opened here as an ordinary zip archive.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channelKey = "";

        java.util.zip.ZipFile zipfile = null;
        try {
            zipfile = new java.util.zip.ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            Logger.logDebug(">>>getElements>>>");
            // Scans entries in archive order and stops at the first name that starts with
            // META-INF/ljchannel. If none match, channelKey stays "".
            while(entries.hasMoreElements()) {
                java.util.zip.ZipEntry entry = ((java.util.zip.ZipEntry)entries.nextElement());
                String entryName = entry.getName();
                Logger.logDebug(">>>entryName:" + entryName);
                if (entryName.startsWith("META-INF/ljchannel")) {
                    channelKey = entryName;
                    break;
                }

            }
        } catch (IOException e) {
            // A failure to open or read the APK is only printed, and parsing goes on with the
            // empty key.
            e.printStackTrace();
        } finally {
            // Closed in finally so the archive is released on both the success and the error path.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Keeps everything after the first underscore. "META-INF/ljchannel_abc_1" splits into
        // three tokens and gives "abc_1", because substring keeps the later underscores. A name
        // with no underscore, a trailing lone underscore such as "META-INF/ljchannel_", or the
        // empty key gives a single token and so "".
        String[] tokens = channelKey.split("_");
        if (tokens != null && tokens.length >= 2) {
            String channel = channelKey.substring(tokens[0].length() + 1);
            channelKey = channel;
        } else {
            channelKey = "";
        }

        return channelKey;
    }
}
