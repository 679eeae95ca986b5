// Stand-in for the AndroidPicker library (not served by Maven Central): picks a province, city and
// county from linked wheels. The data is a JSON array of provinces:
// [{"code","name","city":[{"code","name","area":[{"code", "name"}]}]}], read from the app's asset
// of the given name, or else from the copy of that name that this stand-in carries (a small set of
// provinces and cities).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends PickerDialog {
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;

    private final WheelView mProvinceWheel;
    private final WheelView mCityWheel;
    private final WheelView mCountyWheel;
    private List<ProvinceEntity> mProvinces = new ArrayList<>();
    private int mAddressMode = PROVINCE_CITY_COUNTY;
    private OnAddressPickedListener mListener;

    public AddressPicker(Activity activity) {
        super(activity);
        LinearLayout body = new LinearLayout(activity);
        mProvinceWheel = new WheelView(activity);
        mCityWheel = new WheelView(activity);
        mCountyWheel = new WheelView(activity);
        for (WheelView wheel : new WheelView[]{mProvinceWheel, mCityWheel, mCountyWheel}) {
            body.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        mProvinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillCities(0);
        });
        mCityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties(0));
        setBody(body);
    }

    /**
     * @param assetPath   the JSON data's file name
     * @param addressMode PROVINCE_CITY_COUNTY, PROVINCE_CITY or CITY_COUNTY
     */
    public void setAddressMode(String assetPath, int addressMode) {
        mAddressMode = addressMode;
        mProvinces = parse(readData(assetPath));
        mProvinceWheel.setVisibility(addressMode == CITY_COUNTY ? android.view.View.GONE : android.view.View.VISIBLE);
        mCountyWheel.setVisibility(addressMode == PROVINCE_CITY ? android.view.View.GONE : android.view.View.VISIBLE);
        mProvinceWheel.setData(mProvinces);
        fillCities(0);
    }

    private String readData(String assetPath) {
        InputStream in = null;
        try {
            try {
                in = activity.getAssets().open(assetPath);
            } catch (IOException e) {
                in = AddressPicker.class.getResourceAsStream("/" + assetPath);
            }
            if (in == null) {
                Log.w("AddressPicker", "no address data " + assetPath);
                return "[]";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("AddressPicker", "cannot read " + assetPath, e);
            return "[]";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    static List<ProvinceEntity> parse(String json) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString("code"));
                province.setName(p.optString("name"));
                JSONArray cities = p.optJSONArray("city");
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString("code"));
                    city.setName(c.optString("name"));
                    JSONArray areas = c.optJSONArray("area");
                    for (int k = 0; areas != null && k < areas.length(); k++) {
                        JSONObject a = areas.getJSONObject(k);
                        CountyEntity county = new CountyEntity();
                        county.setCode(a.optString("code"));
                        county.setName(a.optString("name"));
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            Log.w("AddressPicker", "bad address data", e);
        }
        return provinces;
    }

    private void fillCities(int position) {
        ProvinceEntity province = mProvinceWheel.getCurrentItem();
        mCityWheel.setData(province == null ? new ArrayList<>() : province.getCityList(), position);
        fillCounties(0);
    }

    private void fillCounties(int position) {
        CityEntity city = mCityWheel.getCurrentItem();
        mCountyWheel.setData(city == null ? new ArrayList<>() : city.getCountyList(), position);
    }

    /** Shows the named places where the data has them. */
    public void setDefaultValue(String province, String city, String county) {
        for (int i = 0; i < mProvinces.size(); i++) {
            if (mProvinces.get(i).getName().equals(province)) {
                mProvinceWheel.setDefaultPosition(i);
                fillCities(0);
                break;
            }
        }
        mCityWheel.setDefaultValue(city);
        fillCounties(0);
        mCountyWheel.setDefaultValue(county);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onOk() {
        if (mListener == null) {
            return;
        }
        ProvinceEntity province = mAddressMode == CITY_COUNTY ? null : mProvinceWheel.getCurrentItem();
        CityEntity city = mCityWheel.getCurrentItem();
        CountyEntity county = mAddressMode == PROVINCE_CITY ? null : mCountyWheel.getCurrentItem();
        mListener.onAddressPicked(province, city, county);
    }
}
