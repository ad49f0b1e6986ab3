package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedLogin;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.Secure;

/**
 * Same parameters as the income list, under action listWithdraw. Page and size are stored
 * unchecked, so zero or negative values pass through.
 */
@ApiModule(value = "pay")
@ApiAction(value = "listWithdraw")
@NeedLogin(value = true)
@Secure(value = true)
@NeedSession(value = true)
public class WithdrawListRequest extends ApiRequest {
    @Param(value = "page")
    private int page;
    @Param(value = "size")
    private int size;

    public WithdrawListRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
