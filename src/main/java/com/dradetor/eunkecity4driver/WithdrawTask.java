/*
 * Sends a WithdrawRequest for amount and reads the reply as an AccountRecordResponse. An accepted
 * reply, non-null with code BaseResponse.SUCCESS, has its message posted as the record of a
 * successful AccountRecordEvent; nothing is stored locally. A rejected reply posts an unsuccessful
 * event whose code ResultCodeHelper derives from the reply.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.AccountRecordResponse;
import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.WithdrawRequest;
import com.dradetor.eunkecity4driver.event.AccountRecordEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Sends WithdrawRequest for amount and posts one AccountRecordEvent. The event holds the returned
 * record, or null on failure.
 */
class WithdrawTask implements Runnable {
    final DriverRepository controller;
    /**
     * Handed to the request as given; no sign or range check is made here, so zero or a negative
     * value reaches the server unchanged.
     */
    final int amount;

    WithdrawTask(DriverRepository controller, int amount) {
        this.controller = controller;
        this.amount = amount;
    }

    @Override
    public void run() {
        ApiRequest request = new WithdrawRequest(amount);
        try {
            AccountRecordResponse response = request.execute(AccountRecordResponse.class);

            // A code-0 response with a null message is treated as failure.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                EventBus.getDefault().post(new AccountRecordEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }
            EventBus.getDefault().post(new AccountRecordEvent(true, BaseResponse.SUCCESS, response.getMessage()));
        } catch (IOException ex) {
            // The response is scoped inside the try, so the error code is taken from null.
            EventBus.getDefault().post(new AccountRecordEvent(false,
                    ResultCodeHelper.resultCodeOf(null), null));
        }
    }
}
