/*
 * Requests one page of income records, pageNo of size pageSize, and posts the result as an
 * AccountRecordsEvent. Only the reply's result code and message are examined, and the message
 * supplies getList and isHasMore. A failure event carries only a code from ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.IncomeListRequest;
import com.dradetor.eunkecity4driver.api.IncomeListResponse;
import com.dradetor.eunkecity4driver.event.AccountRecordsEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Loads one page via IncomeListRequest and posts an AccountRecordsEvent, mirroring
 * WithdrawListPageTask. Listeners get the same event type from both.
 */
class IncomeListPageTask implements Runnable {

    final DriverRepository controller;
    /**
     * Passed straight to IncomeListRequest and echoed on the success event; no range check is made
     * here.
     */
    final int pageNo;
    final int pageSize;

    IncomeListPageTask(DriverRepository controller, int pageNo, int pageSize) {
        this.controller = controller;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        ApiRequest request = new IncomeListRequest(pageNo, pageSize);
        try {
            // The reply is local to the try, unlike in the image upload tasks.
            IncomeListResponse response = request.execute(IncomeListResponse.class);
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                // A failure carries a null list and hasMore false, so listeners see no further
                // pages.
                EventBus.getDefault().post(new AccountRecordsEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null, false));
                return;
            }

            // Example: for pageNo 2 and pageSize 20, an accepted reply with 20 items and hasMore
            // true becomes an event with those 20 items, hasMore true and, after setPage, page 2.
            AccountRecordsEvent data = new AccountRecordsEvent(true, BaseResponse.SUCCESS,
                    response.getMessage().getList(), response.getMessage().isHasMore());
            // The page number is echoed from the request. The response supplies only the list and
            // the hasMore flag.
            data.setPage(pageNo);
            EventBus.getDefault().post(data);
        } catch (IOException ex) {
            // The response is not visible here, so resultCodeOf receives null.
            EventBus.getDefault().post(new AccountRecordsEvent(false,
                    ResultCodeHelper.resultCodeOf(null), null, false));
        }
    }
}
