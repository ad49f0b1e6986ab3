/*
 * Drives the driver service screen. onCreate builds the views from the cached JSON, asks
 * DriverRepository to fetch the service and registers with the EventBus. The two main-thread
 * handlers replace driverService and refill the views only for a successful event that carries a
 * service; otherwise the current data stays. The two price panels open a city price page in
 * WebActivity, or the city picker when no city is stored. The three service panels open
 * VehicleEditActivity with the current service. Registration ends in onDestroy.
 */
package com.dradetor.eunkecity4driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.event.DriverServiceEvent;
import com.dradetor.eunkecity4driver.event.DriverServiceUpdateEvent;
import com.dradetor.eunkecitylib.base.BaseActivity;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

/**
 * Shows the driver's prices and service flags. It starts from the service cached as JSON in prefs,
 * and a DriverServiceEvent or DriverServiceUpdateEvent refills the views.
 */
public class DriverServiceInfoActivity extends BaseActivity {
    /**
     * Source of fetchService, whose outcome reaches this screen only as events.
     */
    private DriverRepository driverRepository = null;

    @InjectView(R.id.service_base_price)
    TextView mBasePriceTv;
    @InjectView(R.id.service_price_per_km)
    TextView mPricePerKmTv;
    @InjectView(R.id.service_furniture)
    TextView mFurnitureServiceTv;
    @InjectView(R.id.service_air_conditioner)
    TextView mAirConditionerServiceTv;
    @InjectView(R.id.service_bulky_goods)
    TextView mBulkyGoodsServiceTv;

    /**
     * Null until the cached JSON or a successful event supplies it, and updateViews does nothing
     * while it is null.
     */
    private DriverService driverService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_service_info);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ButterKnife.inject(this);
        driverRepository = DriverRepository.getInstance(this);
        if (driverService == null) {
            // An empty pref leaves driverService null, so the views keep their layout text until
            // an event arrives.
            String json = DradetorCityApp.getPrefs().getDriverService();
            if (!TextUtils.isEmpty(json)) {
                driverService = (new GsonBuilder()).disableHtmlEscaping().create()
                        .fromJson(json, DriverService.class);
            }
        }
        updateViews();
        loadFromServer();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Failed or empty updates are ignored, so a bad response never blanks values already shown.
     */
    public void onEventMainThread(DriverServiceUpdateEvent event) {
        if (!event.isSuccessful()) {
            return;
        }

        if (event.getService() == null) {
            return;
        }
        driverService = event.getService();
        updateViews();
    }

    public void onEventMainThread(DriverServiceEvent event) {
        if (!event.isSuccessful()) {
            return;
        }

        if (event.getService() == null) {
            return;
        }
        driverService = event.getService();
        updateViews();
    }

    private void loadFromServer() {
        driverRepository.fetchService();
    }

    private void updateViews() {
        if (driverService == null) {
            return;
        }
        // The unit string is appended to the pattern "#.##", so up to two decimals are shown with
        // trailing zeros dropped: 12.0 shows as "12" and 12.5 as "12.5", each followed by the
        // unit.
        DecimalFormat basePriceFormat = new DecimalFormat("#.##" + getString(R.string.service_base_price_unit));
        String basePrice = basePriceFormat.format(driverService.getBasePrice());
        mBasePriceTv.setText(basePrice);

        DecimalFormat pricePerKmFormat = new DecimalFormat("#.##" + getString(R.string.service_price_per_km_unit));
        String pricePerKm = pricePerKmFormat.format(driverService.getPricePerKm());
        mPricePerKmTv.setText(pricePerKm);

        // Each flag picks between the available and unavailable strings.
        mFurnitureServiceTv.setText(driverService.isFurnitureService() ? R.string.service_available : R.string.service_unavailable);
        mAirConditionerServiceTv.setText(driverService.isAirConditionerService() ? R.string.service_available : R.string.service_unavailable);
        mBulkyGoodsServiceTv.setText(driverService.isBulkyGoodsService() ? R.string.service_available : R.string.service_unavailable);
    }

    /**
     * Both price panels lead to the same page, since prices are shown per city.
     */
    @OnClick(R.id.service_base_price_panel)
    void editBasePrice() {
        openPriceDetails();
    }

    @OnClick(R.id.service_price_per_km_panel)
    void editPricePerKm() {
        openPriceDetails();
    }

    @OnClick(R.id.service_furniture_panel)
    void editFurnitureService() {
        // driverService is passed as it stands and may be null if nothing was cached or fetched
        // yet.
        VehicleEditActivity.launchEdit(this, 4,
                1, null, driverService);
    }

    @OnClick(R.id.service_air_conditioner_panel)
    void editAirConditionerService() {
        VehicleEditActivity.launchEdit(this, 5,
                1, null, driverService);
    }

    @OnClick(R.id.service_bulky_goods_panel)
    void editBulkyGoodsService() {
        VehicleEditActivity.launchEdit(this, 6,
                1, null, driverService);
    }


    private void openPriceDetails() {
        // Without a stored city there is no page to show, so the user is sent to pick one instead.
        if (TextUtils.isEmpty(DradetorCityApp.getPrefs().getCityCode())) {
            showToast(R.string.no_city_hint);
            CityPickerActivity.startPicker(this, "", "");
        } else {
            String url = DradetorCityApp.getPrefs().getCityCode();
            if (TextUtils.isEmpty(url)) {
                url = "http://m.app.example/city/details.html";
            } else {
                // The stored city code is sent as the cityId query parameter of the price page.
                url = "http://m.app.example/city/details.html?cityId=" + url;
            }

            WebActivity.launch(this, url, getString(R.string.price_title));
        }
    }
}
