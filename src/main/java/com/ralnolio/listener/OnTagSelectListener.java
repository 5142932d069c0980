/*
 * Callback reporting a FlowTagLayout together with a list of selected integers.
 */
package com.ralnolio.listener;

import com.ralnolio.flowlayout.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
