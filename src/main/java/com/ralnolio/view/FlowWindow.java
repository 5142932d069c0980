/*
 * Shows a full-width popup below an anchor view that lists channel names as tags, and reports
 * which tag the user picks. The constructor does everything: it inflates and binds the layout,
 * sizes and shows the window, fills a TagAdapter with the names in list order, and hooks up the
 * tag click listener. The position passed to the caller equals the index in the given channel
 * list, so callers can map it straight back to a ChannelBean. The listener set with
 * setOnTitleOnClickLisener is read only at click time, so registering it after construction still
 * works.
 */
package com.ralnolio.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.adapter.TagAdapter;
import com.ralnolio.entity.ChannelBean;
import com.ralnolio.flowlayout.FlowTagLayout;
import com.ralnolio.listener.OnTagClickListener;
import com.ralnolio.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowWindow {

    private PopupWindow pw;
    private Context mContext;

    String tag;

    @BindView(R.id.v)
    View v;
    @BindView(R.id.color_flow_layout)
    FlowTagLayout colorFlowLayout;
    private View view;
    private List<ChannelBean> tabList;

    private TagAdapter<String> mTagAdapter;
    private int screenHeight;
    private int statusHeight;

    public FlowWindow(View v, Context context , List<ChannelBean> list){
        mContext = context;
        this.view = v;
        this.tabList = list;
        initWindow();
    }

    /**
     * 初始化window
     */
    private void initWindow(){
        pw = new PopupWindow(mContext);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.choice_window, null);
        ButterKnife.bind(this, popView);
        pw.setContentView(popView);
        screenHeight = DensityUtil.getScreenHeight(mContext);
        statusHeight = DensityUtil.getStatusHeight(mContext);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height fills the screen below the status bar minus 95dp, for example 1920 - 72 - 285 =
        // 1563 pixels at 3x density.
        pw.setHeight(screenHeight - statusHeight - DensityUtil.dip2px(mContext, 95.0F));
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        //添加背景色,消除popwindow去边框
        ColorDrawable dw = new ColorDrawable(0X00000000);
        pw.setBackgroundDrawable(dw);
        //添加popwindow消失的监听器
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //动画树形
        pw.setAnimationStyle(R.style.AnimationPreview);
        //显示位置
        pw.showAsDropDown(view);

        mTagAdapter = new TagAdapter<>(mContext);
        colorFlowLayout.setAdapter(mTagAdapter);
        initTagData();
        colorFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // If no listener has been set, tapping a tag neither reports the position nor
                // closes the popup.
                if (listener != null){
                    listener.onClick(position);
                    pw.dismiss();
                }
            }
        });
    }


    private void initTagData() {
        List<String> list = new ArrayList<>();
        // Needs tabList to be non-null; an empty list shows no tags.
        for (int i = 0; i < tabList.size(); i++) {
            list.add(tabList.get(i).getName());
        }
        mTagAdapter.onlyAddAll(list);
    }

    public interface OnTitleListener{
        void onClick(int position);
    }

    OnTitleListener listener;
    public void setOnTitleOnClickLisener(OnTitleListener mylistener){
        listener = mylistener;
    }

}
