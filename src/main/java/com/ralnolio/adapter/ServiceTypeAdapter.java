/*
 * Shows service types as rows, each with a radio button, a title and an optional certificate
 * label, and lets the user toggle each row's selection. Rows arrive through setList or append,
 * which add item references to slists and refresh the whole list. The selected state lives in each
 * item's selected string, so toggling a row edits the item itself, and callers read the result
 * back through getList.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.entity.MaintenanceTypeData;
import com.ralnolio.entity.PersonalMaintenanceData;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ViewHolder> {


    private Context mContext;
    private List<MaintenanceTypeData> status;
    /**
     * Backing rows; getItemCount and every bind read from here.
     */
    ArrayList<PersonalMaintenanceData.DataBean> slists;

    public ServiceTypeAdapter(Context mContext) {
        slists = new ArrayList<>();
        this.mContext = mContext;
        status = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_type_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvType.setText(slists.get(position).getTitle());

        // A certificate of "1" shows the label and any other value hides it. Both branches set
        // visibility because a recycled holder keeps the previous row's state. The value must be
        // non-null, since equals is called on it.
        if (slists.get(position).getCertificate().equals("1")) {
            holder.tvCertificate.setVisibility(View.VISIBLE);
        } else {
            holder.tvCertificate.setVisibility(View.GONE);
        }

        // A selected value of "2" means unchecked, and any other value, such as "1", means
        // checked.
        if (slists.get(position).getSelected().equals("2")) {
            //未选中
            holder.rbCheck.setChecked(false);
        } else {
            holder.rbCheck.setChecked(true);
        }

        holder.rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Toggles from the item's stored value, not the button state: "2" becomes checked
                // and "1", and anything else becomes unchecked and "2".
                if (slists.get(position).getSelected().equals("2")) {
                    holder.rbCheck.setChecked(true);
                    slists.get(position).setSelected("1");
                } else {
                    holder.rbCheck.setChecked(false);
                    slists.get(position).setSelected("2");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return slists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_check)
        RadioButton rbCheck;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_certificate)
        TextView tvCertificate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass
     * notifyDataSetChanged.
     */
    public List<PersonalMaintenanceData.DataBean> getList() {
        return slists;
    }

    /**
     * Replaces all rows. keepChecked has the same meaning as in append.
     */
    public void setList(List<PersonalMaintenanceData.DataBean> list, boolean keepChecked) {
        slists.clear();
        append(list, keepChecked);
    }

    /**
     * Adds rows at the end. With keepChecked false, every added item is forced to unchecked; with
     * keepChecked true, each keeps its own selected value.
     */
    public void append(List<PersonalMaintenanceData.DataBean> list, boolean keepChecked) {
        // addAll stores the same item objects, so resetting selection on list below also changes
        // the rows just added to slists.
        slists.addAll(list);
        if (!keepChecked) {
            // reset the selection of the newly added items
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected("2");
            }
        }
        // Refreshes every row rather than only the inserted range.
        notifyDataSetChanged();
    }
}
