package com.dradetor.eunkecity4driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.OrderRepository;
import com.dradetor.eunkecity4driver.OrderTesting;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.Waiting;
import com.dradetor.eunkecity4driver.activity.MainActivity;
import com.dradetor.eunkecity4driver.activity.VerifyCodeActivity;
import com.dradetor.eunkecity4driver.event.FlagEvent;
import com.dradetor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * The work status tab: listening on and off, its "new" marks and its two buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkStatusTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void openWorkStatus() throws Exception {
        server = OrderTesting.logIn(1);
        // Every test starts from not listening, whatever an earlier test left in prefs.
        DradetorCityApp.getPrefs().setWorkingStatus(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stop() throws Exception {
        OrderTesting.settle(server);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listeningGoesOnAndOff() throws Exception {
        main.findViewById(R.id.change_work_status).performClick();
        assertTrue(DradetorCityApp.getPrefs().isWorkingStatus());
        // The pref and the label change together on the tap, before the looper runs.
        assertEquals("Working", text(R.id.change_work_status));
        ShadowLooper.idleMainLooper();

        // This other view switches listening off again and then hides itself.
        main.findViewById(R.id.stop_receive_order_read).performClick();
        assertFalse(DradetorCityApp.getPrefs().isWorkingStatus());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.stop_receive_order_read).getVisibility());
    }

    @Test
    public void withoutASessionItOpensTheLogin() throws Exception {
        // With the session gone, the toggle opens the login screen instead of changing the flag.
        DradetorCityApp.getPrefs().clearSession();
        main.findViewById(R.id.change_work_status).performClick();
        assertEquals(VerifyCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void robbedOrdersAndFlagsAreMarkedNew() throws Exception {
        OrderRepository.getInstance(main).robOrder(server.state().orders.all().get(0).orderId);
        Waiting.until(() -> text(R.id.orders_under_confirm).equals("To confirm (new)"));
        // Posting FlagEvent 2003 marks the delivering label new once the main looper delivers it.
        EventBus.getDefault().post(new FlagEvent(2003));
        ShadowLooper.idleMainLooper();
        assertEquals("Delivering (new)", text(R.id.order_under_deliver));
        // both labels show whole on the start's screen
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int id : new int[]{R.id.orders_under_confirm, R.id.order_under_deliver}) {
            TextView label = (TextView) main.findViewById(id);
            assertTrue(label.getHeight() >= label.getLayout().getHeight() + label.getTotalPaddingTop() + label.getTotalPaddingBottom());
        }
    }

    @Test
    public void theDeliveringButtonOpensThatTabOfMyOrders() throws Exception {
        main.findViewById(R.id.order_under_deliver).performClick();
        ShadowLooper.idleMainLooper();
        // Both the my-orders bottom tab and its delivering tab end up selected.
        assertTrue(main.findViewById(R.id.order_tab_delivering).isSelected());
        assertTrue(main.findViewById(R.id.tab_order_list).isSelected());
    }
}
