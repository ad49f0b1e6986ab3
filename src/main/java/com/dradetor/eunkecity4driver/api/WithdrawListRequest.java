/*
 * Request under category pay and name listWithdraw, with @HttpsScheme and @SignRequest enabled,
 * shaped like IncomeListRequest with the same page and size parameters.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;

@ApiCategory(path = "pay")
@ApiName(name = "listWithdraw")
@HttpsScheme(enabled = true)
@SignRequest(enabled = true)
public class WithdrawListRequest extends ApiRequest {
    @Param(name = "page")
    private int page;
    @Param(name = "size")
    private int size;

    /**
     * Stores page and size as given, with no check for zero or negative values.
     */
    public WithdrawListRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
