/*
 * Gson maps the region tree onto these classes. The provinces sit under the first entry of data,
 * and every level below them uses the same ChildBeanXX class. Each region also gives its name as
 * its picker text, so a list of regions can fill one picker column directly.
 */
package com.ralnolio.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst.CITY_SELECT: data[0].child holds the provinces; every region has the same
 * shape (id, name, child), provinces → cities → districts.
 */
public class CityData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The top entry carries only this child list, and no id or name of its own is mapped.
         */
        @SerializedName("child")
        private List<ChildBeanXX> child;

        public List<ChildBeanXX> getChild() {
            return child;
        }

        /**
         * A province, city or district.
         */
        public static class ChildBeanXX implements IPickerViewData {

            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            /**
             * Recursive: a province's children are cities and a city's are districts. On a
             * district this is null when the JSON has no "child" key.
             */
            @SerializedName("child")
            private List<ChildBeanXX> child;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildBeanXX> getChild() {
                return child;
            }

            @Override
            public String getPickerViewText() {
                // The picker shows the region's name, the same value getName returns.
                return name;
            }
        }
    }
}
