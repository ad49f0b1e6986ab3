/*
 * Request under category pay and name listIncome, with @HttpsScheme and @SignRequest enabled,
 * asking for one page by page number and size.
 */
package com.dradetor.eunkecity4driver.api;

import com.dradetor.eunkecitylib.annotation.ApiName;
import com.dradetor.eunkecitylib.annotation.ApiCategory;
import com.dradetor.eunkecitylib.annotation.SignRequest;
import com.dradetor.eunkecitylib.annotation.Param;
import com.dradetor.eunkecitylib.annotation.HttpsScheme;

@ApiCategory(path = "pay")
@ApiName(name = "listIncome")
@HttpsScheme(enabled = true)
@SignRequest(enabled = true)
public class IncomeListRequest extends ApiRequest {
    @Param(name = "page")
    private int page;
    @Param(name = "size")
    private int size;

    /**
     * Stores both values as given, with no check for zero or negative input.
     */
    public IncomeListRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
