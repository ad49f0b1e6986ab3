package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAuth;
import com.dradetor.eunkecitylib.annotation.ApiMethod;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.ApiParam;
import com.dradetor.eunkecitylib.annotation.ApiSecure;
import com.dradetor.eunkecitylib.annotation.ApiSensitive;

@ApiModule("pay")
@ApiMethod("updateCard")
@ApiSensitive(true)
@ApiSecure(true)
@ApiAuth(true)
public class UpdateCardRequest extends ApiRequest {

    /**
     * 卡号
     */
    @ApiParam("cardNum")
    private String cardNum;
    /**
     * 户主
     */
    @ApiParam("cardUserName")
    private String cardUserName;
    /**
     * 开户银行
     */
    @ApiParam("cardBankName")
    private String cardBankName;
    /**
     * 银行卡编码
     */
    @ApiParam("cardType")
    private String cardType;

    /**
     * Argument names differ from the fields: accountNum becomes cardNum and operator becomes
     * cardUserName.
     */
    public UpdateCardRequest(String accountNum, String operator, String bankName, int code) {
        this.cardNum = accountNum;
        this.cardUserName = operator;
        this.cardBankName = bankName;
        // The bank code is sent as text, so code 102 becomes "102".
        cardType = String.valueOf(code);
    }
}
