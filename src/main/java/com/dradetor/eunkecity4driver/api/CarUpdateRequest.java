/*
 * Request under category driver and name updateCar, with @SignRequest enabled, whose eight fields
 * are all marked optional and all set together by one constructor.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.OptionalParam;

@ApiCategory(path = "driver")
@ApiName(name = "updateCar")
@SignRequest(enabled = true)
public class CarUpdateRequest extends ApiRequest {
    /**
     * The int and float fields are primitives, so they always hold a number; only plateNumber can
     * be null.
     */
    @OptionalParam(name = "carType")
    private int carType;
    @OptionalParam(name = "plateNumber")
    private String plateNumber;
    @OptionalParam(name = "carLong")
    private float carLong;
    @OptionalParam(name = "carWidth")
    private float carWidth;
    @OptionalParam(name = "carHeight")
    private float carHeight;
    @OptionalParam(name = "carLoad")
    private float carLoad;
    @OptionalParam(name = "hasBox")
    private int hasBox;
    @OptionalParam(name = "mannedNumber")
    private int mannedNumber;

    /**
     * Callers must supply all eight values even though each field is marked optional; the
     * arguments fill the fields in the order they are declared.
     */
    public CarUpdateRequest(int carType, String plateNumber, float carLong, float carWidth, float carHeight, float carLoad, int
            hasBox,
                            int mannedNumber) {
        this.carType = carType;
        this.plateNumber = plateNumber;
        this.carLong = carLong;
        this.carWidth = carWidth;
        this.carHeight = carHeight;
        this.carLoad = carLoad;
        this.hasBox = hasBox;
        this.mannedNumber = mannedNumber;
    }
}
