/*
 * Turns a possibly null response into an int result code.
 */
package com.dradetor.eunkecity4driver.event;

import com.dradetor.eunkecity4driver.api.BaseResponse;

public class ResultCodeHelper {

    /**
     * 返回请求的接口返回码，如果为null，返回-1
     * @param baseResponse  请求结果
     */
    public static int resultCodeOf(BaseResponse baseResponse) {
        // Starts from BaseResponse.LOCAL_ERROR, so a null response yields that constant; otherwise
        // the response's own code replaces it.
        int resultCode = BaseResponse.LOCAL_ERROR;
        if (baseResponse != null) {
            resultCode = baseResponse.getResultCode();
        }
        return resultCode;
    }
}
