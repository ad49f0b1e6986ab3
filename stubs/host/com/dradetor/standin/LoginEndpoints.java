package com.dradetor.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's API server: login by a code sent to the mobile (driver/getLoginVerifyCode,
 * driver/login) and the cities (location/listDistrict from stubs/data/districts.csv,
 * location/updateUserCity). The text message with a code is written to the log, not sent.
 */
public final class LoginEndpoints {

    /** The district data file, relative to the project root. */
    static final String DISTRICTS_PATH = "stubs/data/districts.csv";

    /** The login state: the code issued to each mobile, the text messages "sent", the cities. */
    public static final class State {
        /** Mobile to the code last issued to it; a login uses it up. */
        public final Map<String, String> codes = new ConcurrentHashMap<String, String>();
        /** Mobile to the text message last "sent" to it. */
        public final Map<String, String> texts = new ConcurrentHashMap<String, String>();
        /** The cities of the data file, in its order: {province, city, code, hot}. */
        public final List<String[]> cities = new ArrayList<String[]>();

        String[] city(String code) {
            for (String[] c : cities) {
                if (c[2].equals(code)) {
                    return c;
                }
            }
            return null;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(final StandInServer server) {
        final State login = server.state().login;
        try {
            readCities(new File(System.getProperty("user.dir"), DISTRICTS_PATH), login.cities);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in district data: " + e, e);
        }

        server.register("driver/getLoginVerifyCode", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                String mobile = fields.get("mobile");
                if (mobile == null || !mobile.matches("\\d{11}")) {
                    return StandInServer.error(StandInServer.FAILED, "bad mobile: " + mobile);
                }
                // The app signs the mobile alone with the native library's built-in key.
                if (!Wire.sign(mobile, Wire.BUILTIN_SIGNATURE_KEY).equalsIgnoreCase(String.valueOf(fields.get("sig")))) {
                    return StandInServer.error(StandInServer.INVALID_SIG, "invalid sig");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                String text = "Your City Driver login code is " + code + ". It is valid for 10 minutes.";
                login.codes.put(mobile, code);
                login.texts.put(mobile, text);
                System.err.println("stand-in server: text message to " + mobile + ": " + text);
                return null;
            }
        });
        server.register("driver/login", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                String mobile = fields.get("mobile");
                String code = mobile == null ? null : login.codes.get(mobile);
                if (code == null || !code.equals(fields.get("verifyCode"))) {
                    return StandInServer.error(StandInServer.FAILED, "wrong verify code for " + mobile);
                }
                login.codes.remove(mobile);
                // A new mobile becomes a new driver; each login counts.
                String[] session = server.newSession(mobile);
                Map<String, String> m = new LinkedHashMap<String, String>();
                m.put("sk", session[0]);
                m.put("ss", session[1]);
                return m;
            }
        });
        server.register("location/listDistrict", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                List<Map<String, String>> hot = new ArrayList<Map<String, String>>();
                Map<String, List<Map<String, String>>> provinces = new LinkedHashMap<String, List<Map<String, String>>>();
                for (String[] c : login.cities) {
                    Map<String, String> city = new LinkedHashMap<String, String>();
                    city.put("province", c[0]);
                    city.put("sname", c[1]);
                    city.put("gaodeCode", c[2]);
                    if ("1".equals(c[3])) {
                        hot.add(city);
                    }
                    if (!provinces.containsKey(c[0])) {
                        provinces.put(c[0], new ArrayList<Map<String, String>>());
                    }
                    provinces.get(c[0]).add(city);
                }
                List<Map<String, Object>> provs = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, List<Map<String, String>>> e : provinces.entrySet()) {
                    Map<String, Object> p = new LinkedHashMap<String, Object>();
                    p.put("name", e.getKey());
                    p.put("cities", e.getValue());
                    provs.add(p);
                }
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("hotcities", hot);
                m.put("provs", provs);
                return m;
            }
        });
        server.register("location/updateUserCity", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                String[] city = login.city(fields.get("cityCode"));
                if (city == null) {
                    return StandInServer.error(StandInServer.FAILED, "no such city: " + fields.get("cityCode"));
                }
                synchronized (server.state()) {
                    driver.province = city[0];
                    driver.cityName = city[1];
                    driver.cityCode = city[2];
                }
                return null;
            }
        });
    }

    private static void readCities(File file, List<String[]> cities) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), Wire.UTF8));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    cities.add(line.split("\\s*,\\s*"));
                }
            }
        } finally {
            in.close();
        }
    }
}
