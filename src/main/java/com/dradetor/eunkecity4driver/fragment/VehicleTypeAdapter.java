/*
 * Feeds the vehicle-type grid from VehicleTypeFragment's three parallel static arrays, indexed by
 * position. It marks the cell at the fragment's selectedIndex as selected. Each bound cell gets a
 * fresh VehicleTypeClickListener for its position, which writes selectedIndex back and redraws the
 * grid.
 */
package com.dradetor.eunkecity4driver.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;

class VehicleTypeAdapter extends BaseAdapter {

    final VehicleTypeFragment fragment;

    VehicleTypeAdapter(VehicleTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count comes from typeCodes, so the name and image arrays must be at least as long.
        return VehicleTypeFragment.typeCodes.length;
    }

    @Override
    public Object getItem(int position) {
        return VehicleTypeFragment.typeNameRes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and field injection happen only for new cells. Recycled cells reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.vehicle_type_item, null);
            VehicleTypeFragment.VehicleHolder holder = new VehicleTypeFragment.VehicleHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        }

        VehicleTypeFragment.VehicleHolder holder = (VehicleTypeFragment.VehicleHolder) convertView.getTag();
        holder.mVehicleTypeName.setText(VehicleTypeFragment.typeNameRes[position]);
        holder.mVehicleImgIv.setImageResource(VehicleTypeFragment.typeImageRes[position]);
        convertView.setOnClickListener(new VehicleTypeClickListener(this, position));

        // Both views are set on every bind, so a recycled cell never keeps a stale selected state.
        holder.mVehicleImgIv.setSelected(position == fragment.selectedIndex);
        holder.mVehicleTypeName.setSelected(position == fragment.selectedIndex);
        return convertView;
    }
}
