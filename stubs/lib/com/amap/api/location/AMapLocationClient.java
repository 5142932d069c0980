// Stand-in for AMap location 5.5.0's AMapLocationClient (com.amap.api.location). The served SDK needs
// AMap's servers, so this client hands on to Android's LocationManager: the first enabled provider
// of the option's mode (Hight_Accuracy: gps and network, the order set by gpsFirst, then passive;
// Battery_Saving: network, then passive) gives the last known position at once (when the cache is
// allowed and onceLocationLatest is off) and then one fresh fix (onceLocation) or fixes every
// interval, on the main looper.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A fix here carries only the fields of Android's Location (position, accuracy,
            // provider, time), with error code 0. AMap's own AMapLocation can also carry address
            // fields, such as the city and the address line, and the kind of positioning used,
            // which this stub never fills in.
            deliver(new AMapLocation(location));
        }

        // The three below are abstract before Android 11; provider changes need no answer.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            post(new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限"));
            return;
        }
        String provider = bestProvider();
        if (provider == null) {
            post(new AMapLocation(ERROR_NO_PERMISSION, "定位服务没有开启"));
            return;
        }
        try {
            Location last = option.locationCacheEnable && !option.onceLocationLatest
                    ? locationManager.getLastKnownLocation(provider) : null;
            if (last != null) {
                post(new AMapLocation(last));
                if (option.onceLocation) {
                    return;
                }
            }
            if (option.onceLocation) {
                locationManager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
            } else {
                locationManager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            post(new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(updates);
    }

    private String bestProvider() {
        String[] providers;
        if (option.locationMode == AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers = new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        } else if (option.gpsFirst) {
            providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER};
        } else {
            providers = new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER};
        }
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    private void post(final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
