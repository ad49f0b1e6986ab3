/*
 * Reply to the wallet call, whose data is parsed as MyWalletData.
 */
package com.dradetor.eunkecity4driver.api;

public class MyWalletResponse extends BaseResponse<MyWalletData> {
}
