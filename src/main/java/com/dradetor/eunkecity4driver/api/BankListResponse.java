/*
 * Reply to the bank list call, whose data payload is parsed as BankListData.
 */
package com.dradetor.eunkecity4driver.api;

public class BankListResponse extends BaseResponse<BankListData> {
}
