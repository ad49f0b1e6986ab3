package com.dradetor.standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server: the drivers' vehicles and the services they offer, and the
 * price rule that follows from both (VehicleEndpoints serves them).
 */
public final class VehicleState {

    /** The service bits of a driver's service mask (the serviceType of a price rule). */
    public static final int FURNITURE = 0x04;
    public static final int AIR_CONDITIONER = 0x20;
    public static final int BULKY_GOODS = 0x40;
    /** The kilometres that the starting price covers. */
    public static final int STARTING_DISTANCE = 5;

    /** A driver's vehicle: the JSON shape of api.CarInfo. */
    public static final class Car {
        public String plateNumber;
        /** 1 minibus, 2 bus, 4 iveco, 8 van; 0 not chosen yet. */
        public int carType;
        public String carImg;
        public String carImg300x300;
        public String vehicleLicenceImg;
        public String vehicleLicenceImg300x300;
        /** 1 verified, 0 not; a new licence photo waits for review again. */
        public int vehicleLicenceVerifyStatus;
        public float carLong;
        public float carWidth;
        public float carHeight;
        public float carLoad;
        public int mannedNumber;
    }

    private final Map<Integer, Car> cars = new HashMap<Integer, Car>();
    private final Map<Integer, Integer> services = new HashMap<Integer, Integer>();

    /** The driver's vehicle, null while the driver has none. */
    public synchronized Car car(int driverId) {
        return cars.get(driverId);
    }

    /** The driver's vehicle, an empty one first if the driver has none. */
    public synchronized Car carOf(int driverId) {
        Car car = cars.get(driverId);
        if (car == null) {
            car = new Car();
            cars.put(driverId, car);
        }
        return car;
    }

    /** Whether a vehicle of another driver has this plate. */
    public synchronized boolean plateOfAnother(String plate, int driverId) {
        for (Map.Entry<Integer, Car> e : cars.entrySet()) {
            if (e.getKey() != driverId && plate.equals(e.getValue().plateNumber)) {
                return true;
            }
        }
        return false;
    }

    /** The driver's service mask: FURNITURE, AIR_CONDITIONER and BULKY_GOODS or-ed. */
    public synchronized int services(int driverId) {
        Integer mask = services.get(driverId);
        return mask == null ? 0 : mask;
    }

    public synchronized void setServices(int driverId, int mask) {
        services.put(driverId, mask);
    }

    public static boolean isCarType(int type) {
        return type == 1 || type == 2 || type == 4 || type == 8;
    }

    /**
     * The driver's price rule, the JSON shape of api.PriceRule: the vehicle type sets the
     * starting price and the price per km (none without a type), and each service offered adds
     * to the starting price.
     */
    public synchronized Map<String, Object> priceRule(int driverId) {
        Car car = cars.get(driverId);
        int mask = services(driverId);
        float startingPrice = 0;
        float unitPrice = 0;
        switch (car == null ? 0 : car.carType) {
            case 1:
                startingPrice = 30;
                unitPrice = 2.5f;
                break;
            case 2:
                startingPrice = 45;
                unitPrice = 3.5f;
                break;
            case 4:
                startingPrice = 60;
                unitPrice = 4;
                break;
            case 8:
                startingPrice = 80;
                unitPrice = 5;
                break;
            default:
                break;
        }
        if ((mask & FURNITURE) != 0) {
            startingPrice += 20;
        }
        if ((mask & AIR_CONDITIONER) != 0) {
            startingPrice += 30;
        }
        if ((mask & BULKY_GOODS) != 0) {
            startingPrice += 15;
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("driverId", driverId);
        m.put("serviceType", mask);
        m.put("unitPrice", unitPrice);
        m.put("startingDistance", STARTING_DISTANCE);
        m.put("startingPrice", startingPrice);
        return m;
    }
}
