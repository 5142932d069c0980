package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.entity.WeixiuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of public repair services. Tapping a row selects it (or clears it when it
 * was selected) and reports the chosen id and price.
 */
public class GgweixiuAdapter extends RecyclerView.Adapter<GgweixiuAdapter.ViewHolder> {
    private ArrayList<WeixiuBean.DataBean> lists = new ArrayList<>();
    /**
     * Position of the chosen row, -1 when none is chosen.
     */
    private int selected = -1;
    private SubClickListener subClickListener;

    public interface SubClickListener {
        void setSelect(String sid, String amount);
    }

    /**
     * Rows are inflated from the RecyclerView's context, so the given context is not kept.
     */
    public GgweixiuAdapter(Context context) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ggweixiu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WeixiuBean.DataBean bean = lists.get(position);
        holder.rbName.setText(bean.getTitle());
        holder.rbName.setChecked(position == selected);
        // "面议" shows instead of a price; otherwise amount + "元", plus "/unit" when there is one.
        if ("面议".equals(bean.getDesc())) {
            holder.tvPrice.setText("面议");
        } else if (TextUtils.isEmpty(bean.getUnit())) {
            holder.tvPrice.setText(bean.getAmount() + "元");
        } else {
            holder.tvPrice.setText(bean.getAmount() + "元/" + bean.getUnit());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected == position) {
                    selected = -1;
                    subClickListener.setSelect(null, null);
                } else {
                    selected = position;
                    subClickListener.setSelect(lists.get(position).getId(), lists.get(position).getAmount());
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    /**
     * Replaces all rows and clears the choice.
     */
    public void setList(List<WeixiuBean.DataBean> list) {
        lists.clear();
        lists.addAll(list);
        selected = -1;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbName;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            rbName = (RadioButton) itemView.findViewById(R.id.rb_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
