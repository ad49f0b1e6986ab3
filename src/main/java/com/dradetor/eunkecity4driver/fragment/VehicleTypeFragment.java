/*
 * One step of the vehicle edit flow, where the driver picks minibus, bus or van from a grid. The
 * choice is kept as an index into three parallel static arrays. onCreate seeds the index from
 * saved state and then from the current vehicle's type, and the adapter's click listeners update
 * it. processVehicle, a hook overridden from the base fragment, turns the index back into a type
 * code. The button reads finish or next step depending on the base fragment's final flag.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.DriverService;
import com.dradetor.eunkecity4driver.bean.Vehicle;

/**
 * 选择车辆类型
 * 
 */
public class VehicleTypeFragment extends BaseVehicleEditFragment {

    /**
     * The three arrays are parallel: index i gives the name, image and type code of one option.
     * They must keep the same order and length.
     */
    static final int[] typeNameRes = new int[] { R.string.vehicle_minibus,
            R.string.vehicle_bus, R.string.vehicle_van };
    static final int[] typeImageRes = new int[] { R.drawable.vehicle_minibus,
            R.drawable.vehicle_bus, R.drawable.vehicle_van };
    static final int[] typeCodes = new int[] { Vehicle.VEHICLE_TYPE_MINIBUS,
            Vehicle.VEHICLE_TYPE_BUS, Vehicle.VEHICLE_TYPE_VAN };

    @InjectView(R.id.vehicle_types)
    GridView mVehicleTypeGv;
    @InjectView(R.id.next_step)
    TextView mNextBtn;

    int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("position");
        }
        Vehicle vehicle = getVehicle();
        // A recognised vehicle type overrides any restored index. An unknown type leaves the
        // restored index, or the default 0, untouched.
        if (vehicle != null) {
            switch (vehicle.getType()) {
            case Vehicle.VEHICLE_TYPE_MINIBUS:
                selectedIndex = 0;
                break;
            case Vehicle.VEHICLE_TYPE_BUS:
                selectedIndex = 1;
                break;
            case Vehicle.VEHICLE_TYPE_VAN:
                selectedIndex = 2;
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("position", selectedIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_type, null);
        ButterKnife.inject(this, view);
        mVehicleTypeGv.setAdapter(new VehicleTypeAdapter(this));
        if (getFinalFlag()) {
            mNextBtn.setText(R.string.finish);
        } else {
            mNextBtn.setText(R.string.next_step);
        }
        return view;
    }

    @Override
    protected DriverService processDriverService(DriverService service) {
        return service;
    }

    @Override
    protected Vehicle processVehicle(Vehicle vehicle) {
        if (vehicle == null) {
            vehicle = new Vehicle();
        }
        // A null vehicle yields a new one carrying only the chosen type. For example,
        // selectedIndex 2 sets VEHICLE_TYPE_VAN.
        vehicle.setType(typeCodes[selectedIndex]);
        return vehicle;
    }

    static class VehicleHolder {
        @InjectView(R.id.type_name)
        TextView mVehicleTypeName;
        @InjectView(R.id.type_thumb)
        ImageView mVehicleImgIv;
    }

}
