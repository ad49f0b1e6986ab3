/*
 * Response whose payload is a LoginResult, next to the BaseResponse result code.
 */
package com.dradetor.eunkecity4driver.api;

public class LoginResponse extends BaseResponse<LoginResult> {
}
