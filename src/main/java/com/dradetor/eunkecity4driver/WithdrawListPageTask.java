/*
 * Requests one page of withdraw records with WithdrawListRequest(pageNo, pageSize) and reports it
 * as an AccountRecordsEvent, the same event type IncomeListPageTask posts. Only the reply's result
 * code and message are examined; the message supplies getList and isHasMore. A failure event
 * carries only a code from ResultCodeHelper.
 */
package com.dradetor.eunkecity4driver;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.api.WithdrawListRequest;
import com.dradetor.eunkecity4driver.api.WithdrawListResponse;
import com.dradetor.eunkecity4driver.event.AccountRecordsEvent;
import com.dradetor.eunkecity4driver.event.ResultCodeHelper;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Loads one page via WithdrawListRequest and posts an AccountRecordsEvent. The event holds the
 * list, the hasMore flag and the requested page number.
 */
class WithdrawListPageTask implements Runnable {

    final DriverRepository controller;
    final int pageNo;
    /**
     * Passed to the request only; the event does not record it.
     */
    final int pageSize;

    WithdrawListPageTask(DriverRepository controller, int pageNo, int pageSize) {
        this.controller = controller;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        ApiRequest request = new WithdrawListRequest(pageNo, pageSize);
        try {
            WithdrawListResponse response = request.execute(WithdrawListResponse.class);
            if (response == null || response.getResultCode() != BaseResponse.SUCCESS || response.getMessage() == null) {
                // A failure carries a null list and hasMore false, so it never signals further
                // pages.
                EventBus.getDefault().post(new AccountRecordsEvent(false,
                        ResultCodeHelper.resultCodeOf(response), null, false));
                return;
            }

            // Example: for pageNo 3, an accepted reply with an empty list and hasMore false gives
            // an event with that empty list, hasMore false and page 3.
            AccountRecordsEvent data = new AccountRecordsEvent(true, BaseResponse.SUCCESS,
                    response.getMessage().getList(), response.getMessage().isHasMore());
            // The page number comes from this task, not the response. The response supplies only
            // the list and hasMore.
            data.setPage(pageNo);
            EventBus.getDefault().post(data);
        } catch (IOException ex) {
            // The response is local to the try, so the error code is derived from null.
            EventBus.getDefault().post(new AccountRecordsEvent(false,
                    ResultCodeHelper.resultCodeOf(null), null, false));
        }
    }
}
