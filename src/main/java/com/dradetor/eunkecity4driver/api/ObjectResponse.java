package com.dradetor.eunkecity4driver.api;

/**
 * Default response, it will work that what response data is not cared.
 * 
 */
public class ObjectResponse extends BaseResponse<Object>
{

}
