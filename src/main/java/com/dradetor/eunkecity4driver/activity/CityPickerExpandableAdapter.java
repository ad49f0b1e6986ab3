/*
 * Expandable list adapter over the picker activity's provinceCities, a list of city lists. Each
 * inner list is shown as a province group, with its cities as children. Recycled rows are reused,
 * and each keeps a ButterKnife-injected holder in its view tag, so view lookup runs only once per
 * inflated view. Clicking a city row hands that city to the activity's selectCity through a
 * listener that is set fresh on each bind.
 */
package com.dradetor.eunkecity4driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.CityBean;

import java.util.List;

class CityPickerExpandableAdapter extends BaseExpandableListAdapter {

    final CityPickerActivity activity;

    CityPickerExpandableAdapter(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return activity.provinceCities.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so an id stays tied to the same city only while provinceCities keeps
        // its order. hasStableIds returns true on that basis.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CityPickerActivity.CityHolder holder;
        if (convertView == null) {
            // A new row gets a holder injected once and stored in its tag. A recycled row reads
            // the holder back from its tag instead.
            convertView = View.inflate(activity, R.layout.city_city, null);
            holder = new CityPickerActivity.CityHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityPickerActivity.CityHolder) convertView.getTag();
        }
        CityBean cityBean = activity.provinceCities.get(groupPosition).get(childPosition);
        holder.cityNameTv.setText(cityBean.getName());
        // The listener is replaced on every bind because a recycled row may now show a different
        // city.
        convertView.setOnClickListener(new CityPickerChildClickListener(this, cityBean));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return activity.provinceCities.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.provinceCities.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return activity.provinceCities.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String provinceName;
        CityPickerActivity.GroupHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.city_provice, null);
            holder = new CityPickerActivity.GroupHolder();
            ButterKnife.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityPickerActivity.GroupHolder) convertView.getTag();
        }
        List<CityBean> cities = activity.provinceCities.get(groupPosition);
        // A group is only a list of cities, so its title is taken from the first city's province
        // field. A null or empty group shows an empty title.
        if ((cities == null) || (cities.size() == 0)) {
            provinceName = "";
        } else {
            CityBean firstCity = cities.get(0);
            provinceName = firstCity.getProvince();
        }
        holder.provinceNameTv.setText(provinceName);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
