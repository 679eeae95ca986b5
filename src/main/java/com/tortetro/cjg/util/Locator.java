package com.tortetro.cjg.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * Finds the city the device is in, from the newest last-known position of the enabled location
 * providers, and keeps it as the located city (shown by the city picker).
 */
public class Locator {

    private final Context context;

    public Locator(Context context) {
        this.context = context;
    }

    /** Blocks while the address is looked up, so it runs off the main thread (LocationService). */
    public void locate() {
        Location location = lastKnownLocation();
        if (location == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                SharedPreferencesUtil.getInstance().setLocationCity(addresses.get(0).getLocality());
            }
        } catch (Exception e) {
            LogUtils.e("Locator: address lookup failed", e);
        }
    }

    private Location lastKnownLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // no location permission granted
            }
        }
        return best;
    }
}
