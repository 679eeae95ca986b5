package com.github.gzuliyujiang.wheelpicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pickers deliver what the wheels show on confirm, within the range the card screens set. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private Activity activity;
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void datePickerKeepsTheRangeAndDeliversThePickedDate() {
        DatePicker picker = new DatePicker(activity);
        picker.setOnDatePickedListener((year, month, day) -> picked.add(year + "-" + month + "-" + day));
        DateWheelLayout wheels = picker.getWheelLayout();
        wheels.setDateMode(DateWheelLayout.MODE_YEAR_MONTH_DAY);
        wheels.setRange(DateEntity.target(2021, 6, 15), DateEntity.target(2024, 2, 20), DateEntity.target(2019, 1, 1));
        picker.show();

        picker.getOkView().performClick();
        assertEquals("a default before the range is clamped to its start", "2021-6-15", picked.get(0));

        wheels.getYearWheelView().setDefaultValue(2024);
        wheels.getMonthWheelView().setDefaultValue(2);
        assertEquals(List.of(1, 2), wheels.getMonthWheelView().getData());
        assertEquals(20, wheels.getDayWheelView().getData().size());

        wheels.getYearWheelView().setDefaultValue(2023);
        wheels.getMonthWheelView().setDefaultValue(2);
        assertEquals("February 2023 has 28 days", 28, wheels.getDayWheelView().getData().size());
        wheels.getDayWheelView().setDefaultValue(28);
        picker.show();
        picker.getOkView().performClick();
        assertEquals("2023-2-28", picked.get(1));
    }

    @Test
    public void addressPickerDeliversProvinceAndCityInTwoLevelMode() {
        AddressPicker picker = new AddressPicker(activity);
        picker.setAddressMode("china_administrative_division.json", AddressPicker.PROVINCE_CITY);
        picker.setDefaultValue("广东省", "深圳市", "");
        picker.setOnAddressPickedListener((province, city, county) -> picked.add(province + "" + city + "/" + county));
        picker.show();
        picker.getOkView().performClick();
        assertEquals(List.of("广东省深圳市/null"), picked);
    }
}
