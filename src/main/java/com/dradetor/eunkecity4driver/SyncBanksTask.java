/*
 * Runnable that downloads the bank list and replaces the local Bank table with it. It then records
 * the server's bank signature as the last synced one, so AppPreferences.checkBankSig stops
 * queueing syncs while the two match. The owner supplies the context for the DAO factory.
 */
package com.dradetor.eunkecity4driver;

import android.text.TextUtils;

import com.dradetor.eunkecity4driver.api.ApiRequest;
import com.dradetor.eunkecity4driver.api.BankListData;
import com.dradetor.eunkecity4driver.api.BankListRequest;
import com.dradetor.eunkecity4driver.api.BankListResponse;
import com.dradetor.eunkecity4driver.api.BaseResponse;
import com.dradetor.eunkecity4driver.bean.BankCardInfo;
import com.dradetor.eunkecity4driver.dao.Bank;
import com.dradetor.eunkecity4driver.dao.BankDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class SyncBanksTask implements Runnable {
    final OrderRepository owner;

    SyncBanksTask(OrderRepository owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ApiRequest request = new BankListRequest();

        try {
            BankListResponse response = request.execute(BankListResponse.class);

            // 保存获取到的数据
            if (response != null && response.getResultCode() == BaseResponse.SUCCESS && response.getMessage() != null) {
                // 刷新成功
                BankListData data = response.getMessage();
                // An empty signature skips both the table write and the signature update, so a
                // later check can sync again.
                if (!TextUtils.isEmpty(data.getBankSig())) {
                    List<BankCardInfo> bankCardInfoList = data.getBanks();
                    // A null or empty list keeps the existing rows but still records the
                    // signature.
                    if (bankCardInfoList != null && bankCardInfoList.size() > 0) {
                        BankDao bankDao = DaoFactory.getInstance(owner.context).getDao(BankDao.class);

                        List<Bank> banks = new LinkedList<Bank>();
                        for (BankCardInfo bankCardInfo : bankCardInfoList) {
                            // The id and card type are boxed to match the Bank constructor.
                            Bank bank = new Bank(Long.valueOf(bankCardInfo.getId()), bankCardInfo.getBankName(), Integer.valueOf(bankCardInfo.getCardType()), bankCardInfo.getPattern());
                            banks.add(bank);
                        }

                        // Everything is deleted first, so banks missing from the new list do not
                        // survive the sync.
                        bankDao.deleteAll();
                        bankDao.insertOrReplaceInTx(banks);
                    }

                    DradetorCityApp.getPrefs().setLastBankSig(data.getBankSig());
                }
            }
        } catch (IOException e) {

        }
    }
}
