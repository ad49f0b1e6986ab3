/*
 * Reply to the district list call, whose data is a CityListData.
 */
package com.dradetor.eunkecity4driver.api;

public class DistrictListResponse extends BaseResponse<CityListData> {
}
