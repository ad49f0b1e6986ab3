/*
 * Hosts one vehicle-editing fragment at a time and either walks the user through a chain of edit
 * items or edits a single item, then uploads the vehicle or the service through DriverRepository.
 * In mode 2, the default, each fragment's onVehicleSelected advances along nextEditItem, uploads
 * the vehicle after item 9 and uploads the service at the end of the chain. In mode 1, the item
 * shown is saved directly. Upload results arrive on the main thread as VehicleUpdateEvent and
 * DriverServiceUpdateEvent, which clear the updating flag, set the result and either move on or
 * finish. vehicle, driverService, mode and editItem are shared state, carried in the intent, the
 * saved bundle and each fragment's arguments.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecity4driver.event.DriverServiceUpdateEvent;
import com.dradetor.eunkecity4driver.event.VehicleUpdateEvent;
import com.dradetor.eunkecity4driver.fragment.BaseVehicleEditFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleAirConditionerFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleBulkyGoodsFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleFurnitureFragment;
import com.dradetor.eunkecity4driver.fragment.VehicleSelectionListener;
import com.dradetor.eunkecity4driver.fragment.VehicleTypeFragment;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class VehicleEditActivity extends BaseActivity implements
        VehicleSelectionListener {

    /**
     * Maps the fragment name passed to onVehicleSelected to that fragment's edit item number.
     */
    private static final Map<String, Integer> nameToEditItem = new NameToEditItemMap();

    /**
     * Gives the next item in the chain. A missing entry ends the chain, which onVehicleSelected
     * records as item 100.
     */
    private static final Map<Integer, Integer> nextEditItem = new NextEditItemMap();

    /**
     * Title resource for each edit item, applied whenever a fragment is added or replaced.
     */
    private static final Map<Integer, Integer> itemToTitleRes = new ItemToTitleResMap();

    /**
     * This is the inverse of nextEditItem, built in the static block below. If two items lead to
     * the same item, whichever HashMap iteration visits last wins.
     */
    private static final Map<Integer, Integer> previousEditItem = new HashMap<Integer, Integer>();

    /**
     * Item 9 is the VehicleTypeFragment step, and in mode 1 it is the only item saved with
     * saveVehicle.
     */
    private static boolean isTypeItem(int item) {
        return item == 9;
    }

    static {
        // Reverse lookup used for back navigation
        for (Map.Entry<Integer, Integer> entry : nextEditItem.entrySet()) {
            previousEditItem.put(entry.getValue(), entry.getKey());
        }
    }
    /**
     * Replaced on each fragment callback and by successful upload events, and handed to each new
     * fragment.
     */
    private Vehicle vehicle;
    private DriverService driverService;

    private DriverRepository driverRepository = null;
    /**
     * 2 walks the chain, with the fragment's "final" argument false; 1 edits a single item and
     * finishes after saving.
     */
    private int mode = 2;
    /**
     * 0 until read from the intent. 100 marks the end of the chain, reached after the last item.
     */
    private int editItem = 0;
    /**
     * True while an upload is in flight. It is set by saveVehicle and saveDriverService and
     * cleared by either update event, so a second tap shows a toast instead of starting a second
     * upload.
     */
    private boolean updating = false;

    public static void launchEdit(Activity activity, int editItem, int mode, Vehicle vehicle, DriverService driverService) {
        Intent intent = new Intent(activity, VehicleEditActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("edit_item", editItem);
        // Extras are added only when present, so onCreate reads null for a missing vehicle or
        // service.
        if (vehicle != null) {
            intent.putExtra("vehicle", vehicle);
        }
        if (driverService != null) {
            intent.putExtra("driver_service", driverService);
        }
        activity.startActivity(intent);
    }

    /**
     * As launchEdit, for a result: the saved vehicle and service come back as "vehicle" and
     * "driver_service" under requestCode.
     */
    public static void launchEditForResult(Activity activity, int editItem, int mode, int requestCode, Vehicle vehicle, DriverService driverService) {
        Intent intent = new Intent(activity, VehicleEditActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("edit_item", editItem);
        intent.putExtra("vehicle", vehicle);
        intent.putExtra("driver_service", driverService);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the chain at item 9 in mode 2, with the vehicle and service rebuilt from their cached
     * JSON in prefs.
     */
    public static void launchFromCache(Activity activity) {
        Intent intent = new Intent(activity, VehicleEditActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("edit_item", 9);
        String json = DradetorCityApp.getPrefs().getVehicle();
        String serviceJson = DradetorCityApp.getPrefs().getDriverService();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Empty or unparsable JSON leaves that extra out, and the screen opens without it.
        if (!TextUtils.isEmpty(json)) {
            try {
                Vehicle vehicle = gson.fromJson(json, Vehicle.class);
                intent.putExtra("vehicle", vehicle);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(serviceJson)) {
            try {
                DriverService service = gson.fromJson(
                        serviceJson, DriverService.class);
                if (service != null) {
                    intent.putExtra("driver_service", service);
                }
            } catch (Exception e) {
            }
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_vehicle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra("mode", 2);
            editItem = intent.getIntExtra("edit_item", 0);
            vehicle = intent.getParcelableExtra("vehicle");
            driverService = intent.getParcelableExtra("driver_service");
        }

        // Saved state overrides the intent, so a recreated screen resumes at the item it had
        // reached rather than the one it was launched with.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", 2);
            editItem = savedInstanceState.getInt("edit_item", 0);
            vehicle = savedInstanceState.getParcelable("vehicle");
            driverService = savedInstanceState.getParcelable("driver_service");
        }
        this.driverRepository = DriverRepository.getInstance(this);
        // addEditFragment throws IllegalArgumentException for an item with no fragment. The
        // default 0 has none, so a launch has to give item 4, 5, 6 or 9.
        addEditFragment(editItem);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
        outState.putInt("edit_item", editItem);
        outState.putParcelable("vehicle", vehicle);
        outState.putParcelable("driver_service", driverService);
    }

    @Override
    public void onVehicleSelected(String fragmentName,
            Vehicle vehicle,
            DriverService service) {
        this.vehicle = vehicle;
        this.driverService = service;
        // In mode 1 the callback saves at once: the vehicle for item 9 and the service for every
        // other item.
        if (mode == 1) {
            if (!updating) {
                if (isTypeItem(editItem)) {
                    saveVehicle();
                } else {
                    saveDriverService();
                }
            } else {
                showToast(R.string.updating_data);
            }
        } else {
            // fragmentName must be a key of nameToEditItem. A missing key unboxes null and throws
            // NullPointerException.
            int field = nameToEditItem.get(fragmentName);
            Integer next = nextEditItem.get(field);
            if (next == null) {
                editItem = 100;
            } else {
                editItem = next;
            }

            if (editItem == 100) {
                if (!updating) {
                    saveDriverService();
                } else {
                    showToast(R.string.updating_data);
                }
            } else {
                // Item 9 uploads the vehicle and then also reaches the else below, so the next
                // fragment is shown at once. VehicleUpdateEvent later replaces it with item 4.
                if (field == 9) {
                    if (updating) {
                        showToast(R.string.updating_data);
                    } else {
                        saveVehicle();
                    }
                }
                // For item 6 the next fragment is not shown. The service is saved, and the screen
                // finishes when DriverServiceUpdateEvent arrives; the certificate screen is
                // skipped because editItem is not 100.
                if (field == 6) {
                    if (updating) {
                        showToast(R.string.updating_data);
                    } else {
                        saveDriverService();
                    }
                } else {
                    replaceEditFragment(editItem);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        if (item.getItemId() == android.R.id.home) {
            // In mode 1 the up arrow simply closes the screen; in mode 2 it steps back one item.
            if (mode == 1) {
                finish();
            } else {
                // Back steps to the previous item through previousEditItem. No entry, or 0, finishes
                // the screen.
                Integer previousItem = previousEditItem.get(editItem);
                int previous = previousItem == null ? 0 : previousItem;
                if (previous == 0) {
                    finish();
                } else {
                    editItem = previous;
                    replaceEditFragment(editItem);
                }
            }
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    public void onEventMainThread(VehicleUpdateEvent event) {
        this.updating = false;
        dismissProgressDialog();
        if (event.isSuccessful() && event.getVehicle() != null) {
            vehicle = event.getVehicle();
            showToast(R.string.updating_vehicle_success);
            // The result carries both objects, so a caller of launchEditForResult gets the saved
            // vehicle even when the screen keeps going.
            setResult(RESULT_OK, new Intent().putExtra("vehicle", vehicle).putExtra("driver_service", driverService));
            if (mode == 1) {
                finish();
            } else {
                // After a vehicle save in mode 2, the chain continues at item 4, whatever item was
                // current before.
                editItem = 4;
                replaceEditFragment(4);
            }
        } else {
            showToast(R.string.updating_vehicle_failure);
        }
    }

    public void onEventMainThread(DriverServiceUpdateEvent event) {
        this.updating = false;
        dismissProgressDialog();
        if (event.isSuccessful() && event.getService() != null) {
            driverService = event.getService();
            showToast(R.string.updating_service_success);
            setResult(RESULT_OK, new Intent().putExtra("vehicle", vehicle).putExtra("driver_service", driverService));
            // 100 means the whole chain ended with a service save, so the certificate photo screen
            // follows with this vehicle.
            if (editItem == 100) {
                EditCertificatePhotoActivity.start(this, null, vehicle);
            }
            finish();
        } else {
            showToast(R.string.updating_service_failure);
        }
    }

    /**
     * Used only for the first fragment, from onCreate, and the only place that sets "final": false
     * in mode 2, true otherwise. Later steps go through replaceEditFragment.
     */
    private void addEditFragment(int fragmentId) {
        BaseVehicleEditFragment fragment = createFragment(fragmentId);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putParcelable("vehicle", vehicle);
            bundle.putParcelable("driver_service", driverService);
            if (mode == 2) {
                bundle.putBoolean("final", false);
            } else {
                bundle.putBoolean("final", true);
            }
            fragment.setArguments(bundle);
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
            // executePendingTransactions runs the commit now, so the fragment is attached before
            // the title changes.
            getSupportFragmentManager().executePendingTransactions();
            getSupportActionBar().setTitle(itemToTitleRes.get(fragmentId));
        } else {
            throw new IllegalArgumentException("No fragment for EDIT_ITEM="
                    + fragmentId);
        }
    }

    private void replaceEditFragment(int fragmentId) {
        BaseVehicleEditFragment fragment = createFragment(fragmentId);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putParcelable("vehicle", vehicle);
            bundle.putParcelable("driver_service", driverService);
            // No "final" argument is put in the bundle here, unlike addEditFragment.
            fragment.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();
            getSupportActionBar().setTitle(itemToTitleRes.get(fragmentId));
        } else {
            throw new IllegalArgumentException("No fragment for EDIT_ITEM="
                    + fragmentId);
        }
    }

    /**
     * Only items 4, 5, 6 and 9 have fragments. Any other value returns null, and both callers then
     * throw IllegalArgumentException.
     */
    private BaseVehicleEditFragment createFragment(int editItem) {
        BaseVehicleEditFragment fragment = null;
        switch (editItem) {
            case 4:
                fragment = new VehicleFurnitureFragment();
                break;
            case 5:
                fragment = new VehicleAirConditionerFragment();
                break;
            case 6:
                fragment = new VehicleBulkyGoodsFragment();
                break;
            case 9:
                fragment = new VehicleTypeFragment();
                break;
        }
        return fragment;
    }

    private void saveVehicle() {
        if (!updating && vehicle != null) {
            // When checkNetwork fails, nothing is uploaded and updating stays false, so the user
            // can try again.
            if (checkNetwork(true)) {
                // updating is set before the upload starts, so even a quick reply finds it true
                // and clears it.
                this.updating = true;
                driverRepository.uploadVehicle(vehicle);
                showProgressDialog(null, getString(R.string.updating_vehicle), true);
            }
        }
    }

    private void saveDriverService() {
        if (!updating && driverService != null) {
            if (checkNetwork(true)) {
                this.updating = true;
                driverRepository.uploadService(driverService);
                showProgressDialog(null, getString(R.string.updating_driver_service), true);
            }
        }
    }

}
