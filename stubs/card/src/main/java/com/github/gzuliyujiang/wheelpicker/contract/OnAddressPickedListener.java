// Stand-in for the AndroidPicker library (not served by Maven Central): told the place picked in an
// AddressPicker.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {
    /** The county (and in CITY_COUNTY mode the province) may be null when the mode leaves it out. */
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
