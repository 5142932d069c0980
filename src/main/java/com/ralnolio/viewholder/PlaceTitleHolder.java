/*
 * Shows a section title in a list row, chosen by an integer code.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;

public class PlaceTitleHolder extends BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public PlaceTitleHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Writes to the passed holder, not to this instance. Code 1 and code 3 each select one fixed
     * string. Any other code leaves the current text alone, so a recycled row keeps its earlier
     * title.
     */
    public void setData(PlaceTitleHolder holder, int i) {
        switch (i) {
            case 1:
                holder.tvTitle.setText("公共维修服务");
                break;
            case 3:
                holder.tvTitle.setText("个人维修服务");
                break;
            default:
                break;
        }
    }
}
