package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst2.BROKEN_LINE: the income of each month of a year, January first.
 */
public class BrokenBean {

    @SerializedName("data")
    private List<Float> data;

    public List<Float> getData() {
        return data;
    }
}
