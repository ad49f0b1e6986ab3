/*
 * Fetches the wallet data and posts it as a BankAccountInfoEvent. On success the event holds both
 * the bank account and the pay account. On failure it holds two nulls and a result code.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.MyWalletData;
import com.dradetor.eunkecity4driver.api.MyWalletRequest;
import com.dradetor.eunkecity4driver.api.MyWalletResponse;
import com.dradetor.eunkecity4driver.event.BankAccountInfoEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class BankAccountQueryTask implements Runnable {

    final DriverRepository controller;

    BankAccountQueryTask(DriverRepository controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ApiRequest request = new MyWalletRequest();
        MyWalletResponse response = null;
        try {
            response = request.execute(MyWalletResponse.class);
            // A success code with a null message body still counts as a failure, so data below is
            // never null.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                EventBus.getDefault().post(new BankAccountInfoEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null, null));
                return;
            }

            MyWalletData data = response.getMessage();
            EventBus.getDefault().post(new BankAccountInfoEvent(true, BaseResponse.SUCCESS,
                    data.getBankAccount(), data.getPayAccount()));
        } catch (IOException ex) {
            // response is declared outside the try so the catch can pass it on. If execute itself
            // throws, response is still null here.
            EventBus.getDefault().post(new BankAccountInfoEvent(false,
                    ResultCodeHelper.resultCodeOf(response), null, null));
        }
    }
}
