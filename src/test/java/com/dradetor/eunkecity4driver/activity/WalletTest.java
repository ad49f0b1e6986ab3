package com.dradetor.eunkecity4driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.View;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.dao.BankDao;
import com.dradetor.eunkecity4driver.dao.DaoFactory;
import com.dradetor.eunkecity4driver.StandInSession;
import com.dradetor.standin.StandInServer;
import com.dradetor.standin.WalletState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The wallet from its screen on, against the stand-in server, for driver 1.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set fresh for each test in logIn and stopped last in stop().
     */
    private StandInServer server;
    private WalletState wallets;
    /**
     * Every controller built through start(), in launch order, kept for teardown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // Logs in as driver 1, the wallet that every call below reads and writes.
        server = StandInSession.start(1);
        wallets = server.state().wallets;
    }

    @After
    public void stop() {
        // Each activity goes through pause, stop and destroy, and only then is the server stopped.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The wallet, as the profile tab opens it, once it shows the figures. */
    private AccountActivity wallet() throws Exception {
        final AccountActivity a = start(AccountActivity.class, new Intent(DradetorCityApp.getAppContext(), AccountActivity.class));
        // An empty total means the first reply has not arrived yet, so every figure is read only
        // after this wait.
        Waiting.until(() -> a.mTotalTv.length() > 0);
        return a;
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the oldest unread intent off the queue, so two follows in a
        // row check two separate launches; with none queued, next is null and the test fails on
        // getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private void bindCard(int cardType) {
        WalletState.Card card = new WalletState.Card();
        card.cardNum = "6222021234567890";
        card.cardUserName = "Zhang Wei";
        card.cardType = cardType;
        card.cardBankName = "ICBC";
        wallets.wallet(1).card = card;
    }

    /** A tap; the debouncing listeners take the next one only after the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void walletShowsTheFiguresAndRefreshes() throws Exception {
        // In cents: incomes of 12000 and 3550 give a total of 15550, ¥155.50, and withdrawing 500
        // leaves a balance of 15050, ¥150.50, with ¥5.00 withdrawn.
        wallets.addIncome(1, "1001", 12000);
        wallets.addIncome(1, "1002", 3550);
        wallets.withdraw(1, 500);
        final AccountActivity a = wallet();
        assertEquals("\uffe5155.50", a.mTotalTv.getText().toString());
        assertEquals("\uffe5150.50", a.mBalanceTv.getText().toString());
        assertEquals("\uffe55.00", a.mDepositedTv.getText().toString());
        assertEquals(a.getString(R.string.account_bank_not_binded), a.mBankTv.getText().toString());

        // Another 1000 cents only shows after a refresh: 15550 + 1000 = 16550, ¥165.50.
        wallets.addIncome(1, "1003", 1000);
        OrderTesting.pullToRefresh(a.mRefreshLayout);
        // The figures are read only after the spinner stops, which means the refreshed reply has
        // been applied.
        Waiting.until(() -> !a.mRefreshLayout.isRefreshing());
        assertEquals("\uffe5165.50", a.mTotalTv.getText().toString());

        // without a card, the withdrawn section and withdraw open the card editor
        click(a.findViewById(R.id.account_deposited_section));
        // Each follow consumes its own intent, so the second pair checks that withdraw opened a
        // new editor of its own.
        follow(a, EditBankAccountActivity.class);
        click(a.mWithDrawTv);
        follow(a, EditBankAccountActivity.class);
    }

    @Test
    public void incomeRecordsLoadOnePageAtATimeAndRefresh() throws Exception {
        // Incomes of 100 to 1500 cents; the first row reads ¥15.00, the last one added, and only
        // 10 of the 15 come in the first page.
        for (int i = 1; i <= 15; i++) {
            wallets.addIncome(1, "order" + i, 100 * i);
        }
        AccountActivity wallet = wallet();
        click(wallet.findViewById(R.id.account_total_section));
        final AccountRecordsActivity a = follow(wallet, AccountRecordsActivity.class);
        Waiting.until(() -> a.records.size() == 10 && !a.loading);
        assertEquals("\uffe515.00", ((TextView) a.mRecyclerView.getChildAt(0).findViewById(R.id.record_amount)).getText().toString());
        // The row is laid out as wide as the list.
        assertEquals(a.mRecyclerView.getWidth(), a.mRecyclerView.getChildAt(0).getWidth());

        // a page that fails is asked for again
        server.stop();
        a.mRecyclerView.scrollBy(0, 10);
        Waiting.until(() -> !a.loading);
        StandInSession.restart(server);
        // two scrolls before the reply ask once, for page 2
        a.mRecyclerView.scrollBy(0, 10);
        a.mRecyclerView.scrollBy(0, 10);
        Waiting.until(() -> a.records.size() == 15);
        // Only two calls are recorded, page 1 and a single page 2, even though two scrolls asked
        // while the reply was pending.
        assertEquals(2, Collections.frequency(server.state().calls, "pay/listIncome"));
        // Page 2 brought the last 5 of 15, so hasMore turns false and the empty view stays hidden.
        assertFalse(a.hasMore);
        assertEquals(View.GONE, a.mEmptyView.getVisibility());

        OrderTesting.pullToRefresh(a.mRefreshLayout);
        // A refresh starts again from page 1, with 10 rows, so hasMore turns true again.
        Waiting.until(() -> a.records.size() == 10 && !a.mRefreshLayout.isRefreshing());
        assertTrue(a.hasMore);
    }

    @Test
    public void aWithdrawRecordOpensItsDetailThatDialsTheService() throws Exception {
        // 30000 cents in and 2000 withdrawn, so the one withdrawal record reads ¥20.00.
        wallets.addIncome(1, "1001", 30000);
        wallets.withdraw(1, 2000);
        bindCard(0);
        AccountActivity wallet = wallet();
        click(wallet.findViewById(R.id.account_deposited_section));
        final AccountRecordsActivity list = follow(wallet, AccountRecordsActivity.class);
        // The wait also needs the row to be laid out, because the click below takes child 0.
        Waiting.until(() -> list.records.size() == 1 && list.mRecyclerView.getChildCount() == 1);

        click(list.mRecyclerView.getChildAt(0));
        WithdrawDetailActivity detail = follow(list, WithdrawDetailActivity.class);
        assertEquals("\uffe520.00", detail.mWithdrawAmountTv.getText().toString());
        assertEquals(detail.getString(R.string.withdraw_status_ongoing), detail.mWithdrawStatusTv.getText().toString());
        // The detail shows the bank that bindCard stored.
        assertEquals("ICBC", detail.mWithdrawCardBankTv.getText().toString());

        click(detail.findViewById(R.id.contact_service));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Contacting the service dials a fixed number directly with ACTION_CALL.
        assertEquals("tel:4000000000", call.getDataString());
    }

    private EditBankAccountActivity cardEditor() throws Exception {
        final BankDao banks = DaoFactory.getInstance(DradetorCityApp.getAppContext()).getDao(BankDao.class);
        banks.deleteAll();
        OrderRepository.getInstance(DradetorCityApp.getAppContext()).syncBanks();
        Waiting.until(() -> banks.count() == server.state().banks.size());
        AccountActivity wallet = wallet();
        click(wallet.findViewById(R.id.account_bank_section));
        return follow(wallet, EditBankAccountActivity.class);
    }

    @Test
    public void aCardIsBoundWithTheSuggestedBank() throws Exception {
        final EditBankAccountActivity a = cardEditor();
        // Typing a number fills in the bank matched by its prefix.
        a.mAccountEt.setText("6222021234567890");
        assertEquals("ICBC", a.mBankNameTv.getText().toString());
        // without the holder's name nothing is sent; typing it lets DONE be tapped again
        click(a.mFinishBtn);
        // The first DONE tap is refused with the name error and sends nothing.
        assertEquals(a.getString(R.string.bank_user_name_cannot_be_null), a.mErrorTv.getText().toString());
        a.mAccountNameEt.setText("Zhang Wei");
        assertTrue(a.mFinishBtn.isEnabled());

        click(a.mFinishBtn);
        Waiting.until(a::isFinishing);
        WalletState.Card card = wallets.wallet(1).card;
        assertEquals("6222021234567890", card.cardNum);
        assertEquals("Zhang Wei", card.cardUserName);
        assertEquals("ICBC", card.cardBankName);
        // The card type is 0, the spinner's first entry, because it was never changed.
        assertEquals(0, card.cardType);
    }

    @Test
    public void anUnknownCardNumberPrefixSuggestsNoBank() throws Exception {
        EditBankAccountActivity a = cardEditor();
        // A bank name is typed first, to show that a failed match leaves it alone.
        a.mBankNameTv.setText("China Merchants Bank");
        // no prefix matches: the name stays and nothing is offered
        a.mAccountEt.setText("9999");
        assertEquals("China Merchants Bank", a.mBankNameTv.getText().toString());
        // An empty adapter means no suggestion list is offered.
        assertEquals(0, a.mBankNameTv.getAdapter().getCount());
    }

    @Test
    public void aBoundCardShowsItsTypeReadOnlyUntilEdit() throws Exception {
        // Card type 1 is bound before the editor opens, so the editor loads it as the current
        // card.
        bindCard(1);
        EditBankAccountActivity a = cardEditor();
        assertEquals(1, a.mCardTypeSpinner.getSelectedItemPosition());
        assertFalse(a.mAccountEt.isEnabled());
        assertEquals(View.GONE, a.mFinishBtn.getVisibility());
        assertTrue(a.editMenuItem.isVisible());

        ((MenuItemImpl) a.editMenuItem).invoke();
        assertTrue(a.mAccountEt.isEnabled());
        assertEquals(View.VISIBLE, a.mFinishBtn.getVisibility());
    }

    @Test
    public void withdrawingTakesOffExactlyTheAmount() throws Exception {
        // 15000 cents minus the 53 typed as 0.53 leaves 14947, and the wallet shows ¥149.47.
        wallets.addIncome(1, "1001", 15000);
        bindCard(0);
        final AccountActivity wallet = wallet();
        click(wallet.mWithDrawTv);
        final WithdrawActivity a = follow(wallet, WithdrawActivity.class);
        a.mAmountTv.setText("0.53");
        assertTrue(a.mSubmitTv.isEnabled());

        click(a.mSubmitTv);
        Waiting.until(() -> a.mSuccessView.getVisibility() == View.VISIBLE);
        assertEquals(14947, wallets.wallet(1).balance());
        // The new withdrawal is recorded as pending, not done.
        assertEquals(WalletState.STATUS_PENDING, wallets.wallet(1).withdrawals.get(0).status);
        // The wallet screen underneath updates its balance on its own.
        Waiting.until(() -> wallet.mBalanceTv.getText().toString().equals("\uffe5149.47"));
    }

    @Test
    public void theAmountMustLeaveTheHundredKeptBack() throws Exception {
        // The extras stand in for what the wallet passes: a balance of 10100 cents, of which 10000
        // is kept back, leaving 1.00 yuan to withdraw.
        Intent intent = new Intent(DradetorCityApp.getAppContext(), WithdrawActivity.class)
                .putExtra("balance", 10100).putExtra("card", "6222021234567890");
        WithdrawActivity a = start(WithdrawActivity.class, intent);
        assertEquals("You can withdraw up to 1.00 yuan", a.mBalanceTv.getText().toString());
        String[] amounts = {"1.00", "1.01", "0", ""};
        boolean[] allowed = {true, false, false, false};
        for (int i = 0; i < amounts.length; i++) {
            a.mAmountTv.setText(amounts[i]);
            // The amount is the assertion message, so a failure names the entry; only 1.00 is
            // allowed, because 1.01 exceeds the limit and 0 and empty are refused.
            assertEquals(amounts[i], allowed[i], a.mSubmitTv.isEnabled());
        }

        // below the kept-back hundred the wallet only says so
        wallets.addIncome(1, "1001", 9000);
        bindCard(0);
        AccountActivity wallet = wallet();
        click(wallet.mWithDrawTv);
        // No withdraw screen starts; an alert dialog is shown instead.
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
