/*
 * Fixes BaseResponse's payload type to AccountRecord, adding nothing else.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecity4driver.bean.AccountRecord;

public class AccountRecordResponse extends BaseResponse<AccountRecord> {

}
