/*
 * Parses a geocoding answer whose data object holds a longitude and a latitude as strings, which
 * callers must parse to numbers before use.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UrlConst.GETLNGLAT: the coordinates of an address.
 */
public class LngLatData {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the answer carries no data object.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("lng")
        private String lng;
        @SerializedName("lat")
        private String lat;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }
}
