/*
 * Response whose payload is an AccountRecordListData, next to the BaseResponse result code.
 */
package com.dradetor.eunkecity4driver.api;

public class IncomeListResponse extends BaseResponse<AccountRecordListData> {
}
