/*
 * Base for the vehicle-editing steps. It reads a Vehicle, a DriverService and a final-page flag
 * from the fragment arguments. When next_step is clicked, it lets the subclass transform both
 * objects, saves them as JSON in preferences and passes them to the host activity together with
 * the concrete fragment's class name. Subclasses supply both process methods and may override
 * canFinish to hold the user on the page.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.activity.WebActivity;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;
import com.dradetor.eunkecitylib.fragment.BaseNetworkFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 *
 * 车辆信息编辑页面的基类
 * 包含设置下一步按钮的点击行为
 *
 */
public abstract class BaseVehicleEditFragment extends BaseNetworkFragment {

    private Vehicle vehicle;
    private DriverService driverService;
    /**
     * 是否是最后一个页面
     */
    private boolean finalFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the fields keep their defaults of null, null and false, and the
        // subclass's process methods then receive null.
        if (arguments != null) {
            vehicle = arguments.getParcelable("vehicle");
            driverService = arguments.getParcelable("driver_service");
            finalFlag = arguments.getBoolean("final");
        }
    }


    @OnClick(R.id.next_step)
    void finishEditing() {
        if (canFinish()) {
            // The results replace the stored fields, so the getters return the processed objects
            // from then on.
            vehicle = processVehicle(vehicle);
            driverService = processDriverService(driverService);

            // HTML escaping is off, so characters such as < or = are stored as written.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // A null result saves nothing, which leaves the JSON stored earlier in place.
            if (vehicle != null) {
                DradetorCityApp.getPrefs().setVehicle(gson.toJson(vehicle));
            }
            if (driverService != null) {
                DradetorCityApp.getPrefs().setDriverService(gson.toJson(driverService));
            }

            ((VehicleSelectionListener) getActivity()).onVehicleSelected(getClass().getName(), vehicle, driverService);
        }
    }


    protected boolean getFinalFlag() {
        return finalFlag;
    }

    protected Vehicle getVehicle() {
        return vehicle;
    }

    protected DriverService getDriverService() {
        return driverService;
    }

    /**
     * By default every step may finish; override it to check the page's input first.
     */
    protected boolean canFinish() {
        return true;
    }

    protected void openWebPage(String url, String title) {

        WebActivity.launch(getActivity(), url, title);
    }

    protected abstract Vehicle processVehicle(Vehicle vehicle);

    protected abstract DriverService processDriverService(DriverService driverService);
}
