/*
 * Shows a single-choice list of services. append copies each WeixiuBean.DataBean into a
 * ServiceBean marked "0" and keeps it in slists next to the raw lists. onBindViewHolder draws the
 * title, price and selected icon from slists. A row tap changes the selection flags and passes the
 * current id and that row's amount to the SubClickListener. setsubClickListener must be called
 * before the first tap, because the click handler calls the listener directly.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.entity.ServiceBean;
import com.ralnolio.entity.WeixiuBean;

import java.util.ArrayList;
import java.util.List;

public class ChoseServiceAdapter extends RecyclerView.Adapter<ChoseServiceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Receives each tap's result and is set through setsubClickListener.
     */
    SubClickListener subClickListener;
    /**
     * Id of the currently selected service, or null after the selected row is tapped again.
     */
    String id;
    /**
     * lists holds the raw items and slists holds a parallel ServiceBean per item. Index i means
     * the same service in both, which matters because getItemCount counts lists while binding
     * reads slists.
     */
    ArrayList<WeixiuBean.DataBean> lists = new ArrayList<>();
    /**
     * Reused by append, which assigns a new ServiceBean on each loop pass, so entries in slists
     * are distinct objects.
     */
    ServiceBean serviceBean;
    ArrayList<ServiceBean> slists = new ArrayList<>();

    public ChoseServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choice_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Reset first because the holder may be recycled. The flag check below then sets the final
        // state.
        holder.ivIcon.setSelected(false);

        holder.tvName.setText(slists.get(position).getTitle());

        // The price text comes from the desc: a desc of 面议 shows just that. Otherwise it shows the
        // amount plus 元, with /unit when a unit is present, e.g. amount 50 and unit 次 give
        // "50元/次". getDesc() must not be null.
        if (slists.get(position).getDesc().equals("面议")) {
            holder.tvPrice.setText("面议");
        } else {
            if (TextUtils.isEmpty(slists.get(position).getUnit())){
                holder.tvPrice.setText(slists.get(position).getAmount() + "元");
            }else  holder.tvPrice.setText(slists.get(position).getAmount() + "元/"+slists.get(position).getUnit());
        }

        if (slists.get(position).getSelected().toString() == "0") {
            holder.ivIcon.setSelected(false);
        } else holder.ivIcon.setSelected(true);

        // position is captured at bind time. Both append and a selecting tap call
        // notifyDataSetChanged, which rebinds the rows.
        holder.rlBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (slists.get(position).getSelected().toString() == "0") {
                    // Marks the tapped item "1" and all others "0", leaving at most one selected
                    // item, and remembers its id.
                    for (int i = 0; i < slists.size(); i++) {

                        if (i != position) {
                            slists.get(i).setSelected("0");
                        } else {
                            slists.get(i).setSelected("1");
                            id = slists.get(i).getId();
                        }
                    }
                    // Redraws every row so the icon of the previously selected item is cleared as
                    // well.
                    notifyDataSetChanged();
                }
                else {
                    // The deselect path updates only this row's icon and flag, without notifying
                    // the adapter.
                    holder.ivIcon.setSelected(false);
                    slists.get(position).setSelected("0");
                    id=null;

                }
                // Runs for both select and deselect. On deselect, id is null but the price is
                // still the tapped row's amount.
                subClickListener.setSelect(id,slists.get(position).getAmount());

            }
        });
    }
    @Override
    public int getItemCount() {
        return lists.size();
    }

    //覆盖原来的
    public void setList(List<WeixiuBean.DataBean> list) {
        // Both lists are cleared together, keeping the index pairing for the append that follows.
        lists.clear();
        slists.clear();
        append(list);
    }

    //追加
    public void append(List<WeixiuBean.DataBean> list) {
        // start marks the first new index, so only newly added items get ServiceBeans and existing
        // selection flags are kept.
        int start = lists.size();
        lists.addAll(list);
        for (int i = start; i < lists.size(); i++) {
            serviceBean = new ServiceBean();
            serviceBean.setSelected("0");
            serviceBean.setTitle(lists.get(i).getTitle());
            serviceBean.setDesc(lists.get(i).getDesc());
            serviceBean.setUnit(lists.get(i).getUnit());
            serviceBean.setAmount(lists.get(i).getAmount());
            serviceBean.setId(lists.get(i).getId());
            slists.add(serviceBean);
        }

        notifyDataSetChanged();//布局
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_body)
        RelativeLayout rlBody;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row taps. It receives the selected id (null when deselected) and the tapped
     * row's amount.
     */
    public interface SubClickListener {
        public void setSelect(String id,String price);
    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

}
