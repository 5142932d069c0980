/*
 * Parses the bundled bank list so that each bank can be shown directly in a pickerview picker.
 * DataBean implements IPickerViewData, and the picker shows getPickerViewText for each row.
 */
package com.ralnolio.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bank list of assets/bank.json: {"data":[{"id":"1","name":"中国工商银行"},...]}.
 */
public class MyBankBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements IPickerViewData {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        /**
         * The picker displays only the name, so the bank's id has to be read separately with getId
         * on the chosen row.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
