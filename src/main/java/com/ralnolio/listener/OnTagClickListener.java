/*
 * Click callback reporting the FlowTagLayout, the tapped child view and its position.
 */
package com.ralnolio.listener;

import android.view.View;

import com.ralnolio.flowlayout.FlowTagLayout;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view,int position);

}
