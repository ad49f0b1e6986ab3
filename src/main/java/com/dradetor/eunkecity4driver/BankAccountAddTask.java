/*
 * Sends a bank card's number, holder name, bank name and type to the server and reports the
 * outcome as one BankAccountResultEvent on the default EventBus. A failure of any kind posts a
 * failed event with no account. Success posts an account built from the task's own inputs.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.EmptyResponse;
import com.dradetor.eunkecity4driver.api.UpdateCardRequest;
import com.dradetor.eunkecity4driver.bean.BankAccount;
import com.dradetor.eunkecity4driver.event.BankAccountResultEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class BankAccountAddTask implements Runnable {

    final DriverRepository controller;
    final String cardNum;
    final String cardUserName;
    final String cardBankName;
    final int cardType;

    BankAccountAddTask(DriverRepository controller, String cardNum, String cardUserName,
                       String cardBankName, int cardType) {
        this.controller = controller;
        this.cardNum = cardNum;
        this.cardUserName = cardUserName;
        this.cardBankName = cardBankName;
        this.cardType = cardType;
    }

    @Override
    public void run() {
        ApiRequest request = new UpdateCardRequest(cardNum, cardUserName, cardBankName, cardType);
        try {
            // The reply is parsed as EmptyResponse, so only its result code is checked. Nothing
            // from the reply body goes into the event.
            BaseResponse response = request.execute(EmptyResponse.class);
            // A null reply and a non-success code share one failure branch, and resultCodeOf turns
            // either into the code the event carries.
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS) {
                EventBus.getDefault().post(new BankAccountResultEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null));
                return;
            }

            // The BankAccount constructor takes cardType before cardBankName, which is the
            // reverse of this task's own constructor.
            EventBus.getDefault().post(new BankAccountResultEvent(true, BaseResponse.SUCCESS,
                    new BankAccount(cardNum, cardUserName, cardType, cardBankName)));
        } catch (IOException ex) {
            // A thrown IOException is reported as if no reply arrived: null is passed to
            // resultCodeOf, just as in the null-reply case above.
            EventBus.getDefault().post(new BankAccountResultEvent(false,
                    ResultCodeHelper.resultCodeOf(null), null));
        }
    }
}
