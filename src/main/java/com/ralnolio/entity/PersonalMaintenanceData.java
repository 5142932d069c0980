package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.CATEGORY for the technician's service types. certificate "1" means the
 * service needs a certificate; selected ("1" chosen, "2" not) is set on the client.
 */
public class PersonalMaintenanceData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("certificate")
        private String certificate;
        @SerializedName("selected")
        private String selected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }
    }
}
