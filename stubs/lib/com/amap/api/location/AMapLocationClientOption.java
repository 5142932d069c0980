// Stand-in for AMap location 5.5.0's AMapLocationClientOption (com.amap.api.location): how the client
// locates. The mode, gpsFirst, onceLocation, onceLocationLatest, interval and cache settings choose
// how Android's LocationManager is asked (see AMapLocationClient). The network timeout, address,
// sensor, Wi-Fi scan and protocol settings concern AMap's own servers, which are not used, so they
// are taken and have no effect.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network positioning only. */
        Battery_Saving,
        /** GPS and network positioning. */
        Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean gpsFirst;
    boolean onceLocation;
    boolean onceLocationLatest;
    long interval = 2000;
    boolean locationCacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** GPS is tried before the network in Hight_Accuracy mode. */
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    /** One fix, then the client stops. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** One fresh fix (a cached one is not enough); true also turns on onceLocation. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        if (onceLocationLatest) {
            onceLocation = true;
        }
        return this;
    }

    /** Milliseconds between fixes when not onceLocation. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Whether the last known position may be given at once. */
    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean wifiScan) {
        return this;
    }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }
}
