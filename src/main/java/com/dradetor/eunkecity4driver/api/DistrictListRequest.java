/*
 * Requests the district list over plain HTTP at afanty/location/listDistrict; signing is disabled,
 * so no sk or sig is added and the reply is not decrypted.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.AddCallId;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.SignRequest;

@ApiCategory(path = "location")
@ApiName(name = "listDistrict")
@AddCallId(enabled = true)
@SignRequest(enabled = false)
public class DistrictListRequest extends ApiRequest {
}
