package com.ralnolio.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One row of a single-level picker, showing its title.
 */
public class BanData implements IPickerViewData {

    private String title;

    public BanData(String title) {
        this.title = title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
