package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UrlConst2.pieData: the fractions (0..1) of a salesman's profit share that came from
 * repair accounts, merchants and property companies.
 */
public class BinBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("wxTotal")
        private Float wxTotal;
        @SerializedName("mechantTotal")
        private Float mechantTotal;
        @SerializedName("wyTotal")
        private Float wyTotal;

        public Float getWxTotal() {
            return wxTotal;
        }

        public Float getMechantTotal() {
            return mechantTotal;
        }

        public Float getWyTotal() {
            return wyTotal;
        }
    }
}
