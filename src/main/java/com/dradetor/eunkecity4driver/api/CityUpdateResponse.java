/*
 * Response whose payload is typed only as a plain Object, next to the result code.
 */
package com.dradetor.eunkecity4driver.api;

public class CityUpdateResponse extends BaseResponse<Object> {
}
