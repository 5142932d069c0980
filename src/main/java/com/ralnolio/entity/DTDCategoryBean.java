/*
 * Parses the category answer into a status code, a message and a list of id and title pairs.
 * getDataString flattens the titles for a picker, and the id for a picked title is then read at
 * the same index in getData().
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of UrlConst.DTD_CATEGORY: the top-level door-to-door service categories.
 */
public class DTDCategoryBean {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The category titles in the order of getData(), for the picker.
     */
    public List<String> getDataString() {
        // Index i here matches index i of getData(), which is how a chosen title maps back to its
        // id. data must be non-null, or the loop throws NullPointerException.
        List<String> titles = new ArrayList<>();
        for (DataBean bean : data) {
            titles.add(bean.title);
        }
        return titles;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;

        public int getId() {
            return id;
        }
    }
}
