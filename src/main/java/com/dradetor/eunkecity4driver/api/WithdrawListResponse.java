/*
 * Response whose payload is an AccountRecordPage, the record list together with its hasMore flag.
 */
package com.dradetor.eunkecity4driver.api;

public class WithdrawListResponse extends BaseResponse<AccountRecordPage> {
}
