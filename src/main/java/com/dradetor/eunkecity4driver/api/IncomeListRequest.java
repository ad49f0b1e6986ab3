package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiAction;
import com.dradetor.eunkecitylib.annotation.ApiModule;
import com.dradetor.eunkecitylib.annotation.NeedLogin;
import com.dradetor.eunkecitylib.annotation.NeedSession;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.Secure;

/**
 * The server key is the annotation value, not the field name. Page and size are stored as given,
 * with no check for zero or negative values.
 */
@ApiModule(value = "pay")
@ApiAction(value = "listIncome")
@NeedLogin(value = true)
@Secure(value = true)
@NeedSession(value = true)
public class IncomeListRequest extends ApiRequest {
    @Param(value = "page")
    private int page;
    @Param(value = "size")
    private int size;

    public IncomeListRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
