/*
 * Parses the help answer into read-only pairs keyed ask and answer. These rows carry no expanded
 * state; that flag exists only in HelpBean.
 */
package com.ralnolio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of UrlConst2.help: the questions and answers for one account type.
 */
public class NetHelpBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("ask")
        private String ask;
        @SerializedName("answer")
        private String answer;

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
