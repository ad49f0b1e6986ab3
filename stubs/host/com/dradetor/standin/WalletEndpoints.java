package com.dradetor.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server: the wallet calls (pay/myWallet, pay/listIncome,
 * pay/listWithdraw, pay/withdraw, pay/updateCard), answering from StandInState.wallets.
 */
final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(StandInServer server) {
        final WalletState wallets = server.state().wallets;
        server.register("pay/myWallet", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                synchronized (wallets) {
                    WalletState.Wallet w = wallets.wallet(driver.id);
                    Map<String, Object> account = new LinkedHashMap<String, Object>();
                    account.put("totalAmount", w.totalAmount());
                    account.put("balance", w.balance());
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("card", w.card);
                    m.put("payAccount", account);
                    return m;
                }
            }
        });
        server.register("pay/listIncome", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                return wallets.page(wallets.wallet(driver.id).income, number(fields, "page"), number(fields, "size"));
            }
        });
        server.register("pay/listWithdraw", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                return wallets.page(wallets.wallet(driver.id).withdrawals, number(fields, "page"), number(fields, "size"));
            }
        });
        server.register("pay/withdraw", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                WalletState.Record r = wallets.withdraw(driver.id, number(fields, "amount"));
                return r != null ? r : StandInServer.error(StandInServer.FAILED, "amount past what may be withdrawn");
            }
        });
        server.register("pay/updateCard", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                WalletState.Card card = new WalletState.Card();
                card.cardNum = fields.get("cardNum");
                card.cardUserName = fields.get("cardUserName");
                card.cardBankName = fields.get("cardBankName");
                card.cardType = number(fields, "cardType");
                if (empty(card.cardNum) || empty(card.cardUserName) || empty(card.cardBankName)) {
                    return StandInServer.error(StandInServer.FAILED, "card number, holder and bank are required");
                }
                synchronized (wallets) {
                    wallets.wallet(driver.id).card = card;
                }
                return card;
            }
        });
    }

    private static int number(Map<String, String> fields, String name) {
        try {
            return Integer.parseInt(fields.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
