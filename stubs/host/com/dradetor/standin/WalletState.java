package com.dradetor.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server: the drivers' wallets. Income comes from the orders a driver
 * delivered (addIncome, for the orders code to call); withdrawals lower the balance and wait as
 * pending. Amounts in cents, times in milliseconds.
 */
public final class WalletState {

    /** What a withdrawal must leave in the wallet. */
    public static final int KEPT_BACK = 10000;
    public static final int STATUS_PENDING = 2000;
    public static final int STATUS_DONE = 2001;

    /** An income or withdraw record: the JSON shape of bean.AccountRecord. */
    public static final class Record {
        public String dealId;
        public String orderId;
        public int status;
        public int amount;
        public long createTime;
    }

    /** A bound card: the JSON shape of bean.BankAccount. */
    public static final class Card {
        public String cardNum;
        public String cardUserName;
        public int cardType;
        public String cardBankName;
    }

    /** One driver's wallet; the lists are newest first. */
    public static final class Wallet {
        public final List<Record> income = new ArrayList<Record>();
        public final List<Record> withdrawals = new ArrayList<Record>();
        public Card card;

        public int totalAmount() {
            int sum = 0;
            for (Record r : income) {
                sum += r.amount;
            }
            return sum;
        }

        public int balance() {
            int sum = totalAmount();
            for (Record r : withdrawals) {
                sum -= r.amount;
            }
            return sum;
        }
    }

    private final Map<Integer, Wallet> wallets = new HashMap<Integer, Wallet>();
    private int nextDealId = 1;

    public synchronized Wallet wallet(int driverId) {
        Wallet w = wallets.get(driverId);
        if (w == null) {
            w = new Wallet();
            wallets.put(driverId, w);
        }
        return w;
    }

    /** Pays the driver for a delivered order. */
    public synchronized Record addIncome(int driverId, String orderId, int amount) {
        Record r = record(amount, STATUS_DONE);
        r.orderId = orderId;
        wallet(driverId).income.add(0, r);
        return r;
    }

    /** A pending withdrawal, or null when the amount is not above 0 or leaves less than KEPT_BACK. */
    public synchronized Record withdraw(int driverId, int amount) {
        Wallet w = wallet(driverId);
        if (amount <= 0 || amount > w.balance() - KEPT_BACK) {
            return null;
        }
        Record r = record(amount, STATUS_PENDING);
        w.withdrawals.add(0, r);
        return r;
    }

    /** Page (from 1) of size records of the list: {"hasMore", "list"}. */
    public synchronized Map<String, Object> page(List<Record> list, int page, int size) {
        int from = Math.min(Math.max(page - 1, 0) * size, list.size());
        int to = Math.min(from + size, list.size());
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("hasMore", to < list.size());
        m.put("list", new ArrayList<Record>(list.subList(from, to)));
        return m;
    }

    private Record record(int amount, int status) {
        Record r = new Record();
        r.dealId = String.format("%012d", nextDealId++);
        r.amount = amount;
        r.status = status;
        r.createTime = System.currentTimeMillis();
        return r;
    }
}
