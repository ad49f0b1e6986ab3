package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.OptionalParam;

/**
 * Every field is primitive except plateNumber, so only plateNumber can be null. The others always
 * send a value, 0 included.
 */
@ApiModule(value = "driver")
@ApiAction(value = "updateCar")
@NeedSession(value = true)
public class CarUpdateRequest extends ApiRequest {
    @OptionalParam(value = "carType")
    private int carType;
    @OptionalParam(value = "plateNumber")
    private String plateNumber;
    @OptionalParam(value = "carLong")
    private float carLong;
    @OptionalParam(value = "carWidth")
    private float carWidth;
    @OptionalParam(value = "carHeight")
    private float carHeight;
    @OptionalParam(value = "carLoad")
    private float carLoad;
    @OptionalParam(value = "hasBox")
    private int hasBox;
    @OptionalParam(value = "mannedNumber")
    private int mannedNumber;

    /**
     * Four float arguments sit in a row: length, width, height, load. A swapped pair still
     * compiles.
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
