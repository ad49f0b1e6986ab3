/*
 * Adapter over the activity's hotCities that shows each city's name. It marks as selected the cell
 * whose city code matches the activity's cityCode, and it routes cell clicks to selectCity.
 */
package com.dradetor.eunkecity4driver.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.bean.CityBean;

class CityPickerHotCityAdapter extends BaseAdapter {

    final CityPickerActivity activity;

    CityPickerHotCityAdapter(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.hotCities.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.hotCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only newly inflated views get a holder injected and tagged. The tag is read afterwards
        // on both paths, so recycled views reuse their holder.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.hot_city_item, null);
            CityPickerActivity.HotCityHolder newHolder = new CityPickerActivity.HotCityHolder();
            ButterKnife.inject(newHolder, convertView);
            convertView.setTag(newHolder);
        }
        CityPickerActivity.HotCityHolder holder = (CityPickerActivity.HotCityHolder) convertView.getTag();
        CityBean cityBean = activity.hotCities.get(position);
        holder.cityNameTv.setText(cityBean.getName());
        boolean selected;
        // A city with an empty or null code is never marked, even when cityCode is empty too.
        // Otherwise only an exact string match with cityCode marks it.
        if (TextUtils.isEmpty(cityBean.getCode()))
            selected = false;
        else if (cityBean.getCode().equals(activity.cityCode))
            selected = true;
        else
            selected = false;
        holder.cityNameTv.setSelected(selected);
        convertView.setOnClickListener(new CityPickerHotCityClickListener(this, cityBean));
        return convertView;
    }
}
