/*
 * Requests the bank list; with no fields of its own it sends only client_info, cid, sk and sig
 * over HTTPS to afanty/pay/listBank.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.AddCallId;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;
import com.dradetor.eunkecitylib.annotation.SignRequest;

@ApiCategory(path = "pay")
@ApiName(name = "listBank")
@AddCallId(enabled = true)
@HttpsScheme(enabled = true)
@SignRequest(enabled = true)
public class BankListRequest extends ApiRequest {
}
