package com.dradetor.standin;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the app's API server: the vehicle and service calls (driver/getCar,
 * driver/updateCar, driver/uploadCarImg, driver/uploadVehicleLicenceImg, driver/getDriverSupport,
 * driver/updateDriverSupport), answering from StandInState.vehicles. driver/updateCar refuses a
 * plate that another driver's vehicle has (90008). The photos are kept and served by URL like the
 * profile's (StandInState.images).
 */
final class VehicleEndpoints {
    /** driver/updateCar's answer to a plate that another driver's vehicle has. */
    static final int PLATE_DUPLICATED = 90008;

    private VehicleEndpoints() {
    }

    static void register(final StandInServer server) {
        final VehicleState vehicles = server.state().vehicles;
        final ProfileEndpoints.Images images = server.state().images;

        server.register("driver/getCar", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                VehicleState.Car car = vehicles.car(driver.id);
                return car != null ? car : StandInServer.error(StandInServer.FAILED, "no vehicle yet");
            }
        });
        server.register("driver/updateCar", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                int type = (int) number(fields, "carType");
                if (type != 0 && !VehicleState.isCarType(type)) {
                    return StandInServer.error(StandInServer.FAILED, "no such vehicle type " + type);
                }
                String plate = fields.get("plateNumber");
                synchronized (vehicles) {
                    if (plate != null && vehicles.plateOfAnother(plate.trim(), driver.id)) {
                        return StandInServer.error(PLATE_DUPLICATED, "plate " + plate + " is another driver's");
                    }
                    VehicleState.Car car = vehicles.carOf(driver.id);
                    // 0 and an empty plate keep what the vehicle has.
                    if (type != 0) {
                        car.carType = type;
                    }
                    if (plate != null && !plate.trim().isEmpty()) {
                        car.plateNumber = plate.trim();
                    }
                    car.carLong = number(fields, "carLong");
                    car.carWidth = number(fields, "carWidth");
                    car.carHeight = number(fields, "carHeight");
                    car.carLoad = number(fields, "carLoad");
                    car.mannedNumber = (int) number(fields, "mannedNumber");
                    return car;
                }
            }
        });
        server.register("driver/uploadCarImg", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) throws IOException {
                String[] urls = images.keep(server, fields.get("carImg"));
                if (urls == null) {
                    return StandInServer.error(StandInServer.FAILED, "carImg is not an image");
                }
                synchronized (vehicles) {
                    VehicleState.Car car = vehicles.carOf(driver.id);
                    car.carImg = urls[0];
                    car.carImg300x300 = urls[1];
                    return car;
                }
            }
        });
        server.register("driver/uploadVehicleLicenceImg", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) throws IOException {
                String[] urls = images.keep(server, fields.get("vehicleLicenceImg"));
                if (urls == null) {
                    return StandInServer.error(StandInServer.FAILED, "vehicleLicenceImg is not an image");
                }
                synchronized (vehicles) {
                    VehicleState.Car car = vehicles.carOf(driver.id);
                    car.vehicleLicenceImg = urls[0];
                    car.vehicleLicenceImg300x300 = urls[1];
                    car.vehicleLicenceVerifyStatus = 0;
                    return car;
                }
            }
        });
        server.register("driver/getDriverSupport", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                return vehicles.priceRule(driver.id);
            }
        });
        server.register("driver/updateDriverSupport", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                int mask = (int) number(fields, "serviceType");
                int known = VehicleState.FURNITURE | VehicleState.AIR_CONDITIONER | VehicleState.BULKY_GOODS;
                if (!fields.containsKey("serviceType") || (mask & ~known) != 0) {
                    return StandInServer.error(StandInServer.FAILED, "bad service mask " + fields.get("serviceType"));
                }
                synchronized (vehicles) {
                    vehicles.setServices(driver.id, mask);
                    return vehicles.priceRule(driver.id);
                }
            }
        });
    }

    /** The field as a number, 0 when it is missing or no number. */
    private static float number(Map<String, String> fields, String name) {
        try {
            return Float.parseFloat(fields.get(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
