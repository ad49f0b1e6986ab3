/*
 * Declares a "pay"/"updateCard" request with HTTPS and signing enabled that sends the card number,
 * holder name, bank name and card type code.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;

@ApiCategory(path = "pay")
@ApiName(name = "updateCard")
@HttpsScheme(enabled = true)
@SignRequest(enabled = true)
public class UpdateCardRequest extends ApiRequest {

    /**
     * 卡号
     */
    @Param(name = "cardNum")
    private String cardNum;
    /**
     * 户主
     */
    @Param(name = "cardUserName")
    private String cardUserName;
    /**
     * 开户银行
     */
    @Param(name = "cardBankName")
    private String cardBankName;
    /**
     * 银行卡编码
     */
    @Param(name = "cardType")
    private String cardType;

    /**
     * bankName is stored under cardBankName, and the int code is sent as text, so a code of 3
     * becomes "3".
     */
    public UpdateCardRequest(String cardNum, String cardUserName, String bankName, int code) {
        this.cardNum = cardNum;
        this.cardUserName = cardUserName;
        this.cardBankName = bankName;
        cardType = String.valueOf(code);
    }
}
