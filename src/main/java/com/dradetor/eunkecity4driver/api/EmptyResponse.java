/*
 * A BaseResponse whose payload type is plain Object, adding nothing.
 */
package com.dradetor.eunkecity4driver.api;

public class EmptyResponse extends BaseResponse<Object> {
}
