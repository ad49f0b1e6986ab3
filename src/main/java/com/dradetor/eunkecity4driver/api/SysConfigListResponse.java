/*
 * Response whose payload is a list of SysConfig key and value entries.
 */
package com.dradetor.eunkecity4driver.api;

import java.util.List;

public class SysConfigListResponse extends BaseResponse<List<SysConfig>> {
}
