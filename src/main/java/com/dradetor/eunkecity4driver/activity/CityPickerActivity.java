/*
 * Lets the user pick a city from a grid of hot cities or from an expandable list of city groups,
 * and returns the chosen code and name to the caller. onCreate sets both adapters, reads the
 * current city from the intent or the saved state, registers on the EventBus and runs two tasks on
 * the app executor. The two onEventMainThread handlers take a List<City> and a
 * DistrictListResponse, rebuild hotCities and provinceCities, and then notify the adapters.
 * selectCity sets the result and finishes, and onDestroy uploads the current city when the user is
 * logged in.
 */
package com.dradetor.eunkecity4driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4driver.DriverRepository;
import com.dradetor.eunkecity4driver.DradetorCityApp;
import com.dradetor.eunkecity4driver.R;
import com.dradetor.eunkecity4driver.api.CityListData;
import com.dradetor.eunkecity4driver.api.DistrictListResponse;
import com.dradetor.eunkecity4driver.bean.CityBean;
import com.dradetor.eunkecity4driver.bean.ProvinceBean;
import com.dradetor.eunkecity4driver.dao.City;
import com.dradetor.eunkecitylib.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CityPickerActivity
  extends BaseActivity
{
  /**
   * Current city code. It starts as the caller's value and selectCity replaces it before onDestroy
   * uploads it.
   */
  String cityCode;
  @InjectView(R.id.city_list)
  ExpandableListView mCityListView;
  @InjectView(R.id.city_list_label)
  View mCityListLabelTv;
  @InjectView(R.id.city_layout)
  GridView mHotCityView;
  @InjectView(R.id.hot_city_label)
  View mAvailableCityLabelTv;
  private String cityName;
  /**
   * One inner list per group, in the order the handlers add them.
   */
  List<List<CityBean>> provinceCities = new LinkedList<>();
  List<CityBean> hotCities = new LinkedList<>();
  /**
   * Both adapters are built with this activity when the fields are initialised, before onCreate
   * attaches them to their views.
   */
  private CityPickerExpandableAdapter cityListAdapter = new CityPickerExpandableAdapter(this);
  private CityPickerHotCityAdapter hotCityAdapter = new CityPickerHotCityAdapter(this);
  
  /**
   * Starts the picker without a request code, so the caller gets no result back.
   */
  public static void startPicker(Activity activity, String cityCode, String cityName)
  {
    Intent intent = new Intent(activity, CityPickerActivity.class);
    intent.putExtra("city_code", cityCode);
    intent.putExtra("city", cityName);
    activity.startActivity(intent);
  }
  
  /**
   * The caller receives the city and city_code extras in onActivityResult under the given
   * requestCode.
   */
  public static void startPickerForResult(Activity activity, String cityCode, String cityName, int requestCode)
  {
    Intent intent = new Intent(activity, CityPickerActivity.class);
    intent.putExtra("city_code", cityCode);
    intent.putExtra("city", cityName);
    activity.startActivityForResult(intent, requestCode);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_city_picker);
    ButterKnife.inject(this);
    this.mCityListView.setAdapter(this.cityListAdapter);
    // The hot-city label stays hidden until refreshHotCities finds at least one city.
    this.mAvailableCityLabelTv.setVisibility(View.GONE);
    this.mHotCityView.setAdapter(this.hotCityAdapter);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Intent intent = getIntent();
    if (intent != null)
    {
      this.cityCode = intent.getStringExtra("city_code");
      this.cityName = intent.getStringExtra("city");
    }
    // The saved state takes over from the intent extras.
    if (savedInstanceState != null)
    {
      this.cityCode = savedInstanceState.getString("city_code");
      this.cityName = savedInstanceState.getString("city");
    }
    // Registered before either task starts, so their replies can reach the handlers.
    EventBus.getDefault().register(this);
    loadStoredCities();
    fetchCities();
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if (outState != null)
    {
      outState.putString("city_code", this.cityCode);
      outState.putString("city", this.cityName);
    }
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Runs on every destroy while the user is logged in, with the code and name as they stand,
    // whether or not a city was picked.
    if (DradetorCityApp.getPrefs().isLoggedIn()) {
      DriverRepository.getInstance(this).uploadCity(this.cityCode, this.cityName);
    }
    EventBus.getDefault().unregister(this);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  
  private void refreshHotCities()
  {
    // With no hot cities the label stays hidden and the grid is not notified.
    if (this.hotCities.size() > 0)
    {
      this.mAvailableCityLabelTv.setVisibility(View.VISIBLE);
      this.hotCityAdapter.notifyDataSetChanged();
    }
  }
  
  /**
   * Hot cities are replaced only when the response has some, and so are the province groups, which
   * the stored list may have filled first. Provinces with a null city list are skipped.
   */
  public void onEventMainThread(DistrictListResponse response)
  {
    CityListData message = response.getMessage();
    // A null or empty hot list in the response keeps the current hot cities.
    if ((message.getHotCities() != null) && (message.getHotCities().size() > 0))
    {
      this.hotCities.clear();
      this.hotCities.addAll(message.getHotCities());
      refreshHotCities();
    }
    if ((message.getProvs() != null) && (message.getProvs().size() > 0))
    {
      this.provinceCities.clear();
      for (ProvinceBean province : message.getProvs())
      {
        // Each city is tagged with its province name before its list becomes one group. A province
        // with no city list adds no group.
        if (province.getCities() != null)
        {
          for (CityBean city : province.getCities()) {
            city.setProvince(province.getName());
          }
          this.provinceCities.add(province.getCities());
        }
      }
      this.mCityListLabelTv.setVisibility(View.VISIBLE);
      this.cityListAdapter.notifyDataSetChanged();
      return;
    }
    // A response without provinces hides the list label but keeps any groups already built.
    this.mCityListLabelTv.setVisibility(View.GONE);
  }
  
  public void onEventMainThread(List<City> list)
  {
    // Null or empty input hides the list label and leaves both lists as they were.
    if ((list == null) || (list.size() <= 0))
    {
      this.mCityListLabelTv.setVisibility(View.GONE);
      return;
    }
    this.provinceCities.clear();
    this.hotCities.clear();
    // Default entries become hot cities, the rest are grouped by code
    List<City> defaultCities = new LinkedList<>();
    for (City city : list)
    {
      if (city.getDefaultFlag())
      {
        defaultCities.add(city);
        this.hotCities.add(new CityBean(city.getCode(), city.getName(), city.getBranch()));
      }
    }
    // This changes the passed list in place, so the grouping below sees only the non-default
    // cities.
    list.removeAll(defaultCities);
    // The LinkedHashMap keeps groups in the order their first city appears. For example, codes A,
    // B, A give two groups, [A, A] and then [B].
    Map<Object, List<CityBean>> groups = new LinkedHashMap<>();
    for (City city : list)
    {
      List<CityBean> cities = groups.get(city.getCode());
      if (cities == null) {
        cities = new LinkedList<>();
      }
      cities.add(new CityBean(city.getCode(), city.getName(), city.getBranch()));
      // Putting an existing key again keeps that key's original place in the LinkedHashMap.
      groups.put(city.getCode(), cities);
    }
    for (List<CityBean> cities : groups.values()) {
      this.provinceCities.add(cities);
    }
    refreshHotCities();
    this.cityListAdapter.notifyDataSetChanged();
    this.mCityListLabelTv.setVisibility(View.VISIBLE);
  }
  
  private void loadStoredCities()
  {
    DradetorCityApp.getTaskExecutor().execute(new CityPickerCityLoader(this));
  }
  
  private void fetchCities()
  {
    DradetorCityApp.getTaskExecutor().execute(new CityPickerCityFetcher(this));
  }
  
  /**
   * Returns RESULT_OK with both extras and closes. onDestroy then uses the new code and name.
   */
  void selectCity(CityBean city)
  {
    this.cityCode = city.getCode();
    this.cityName = city.getName();
    Intent intent = new Intent();
    intent.putExtra("city", this.cityName);
    intent.putExtra("city_code", this.cityCode);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Holder for one city list row's name view, which its injector fills.
   */
  public static class CityHolder
  {
    @InjectView(R.id.city_name)
    TextView cityNameTv;
  }

  /**
   * Holder for one group row's province name view.
   */
  public static class GroupHolder
  {
    @InjectView(R.id.province_name)
    TextView provinceNameTv;
  }

  /**
   * Holder for one hot-city cell's name view.
   */
  public static class HotCityHolder
  {
    @InjectView(R.id.city_name)
    TextView cityNameTv;
  }
}
