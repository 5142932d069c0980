/*
 * Lists the accounts a salesman brought in, one row each, built from XiajiBean.DataBean. Text
 * fields are copied as sent, the type code goes through UserType with a fallback label, and the
 * avatar loads with Glide from PICTURE_ADDRESS plus the avatar path. setList clears the rows and
 * goes through append, so each update ends in a single redraw.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.XiajiBean;
import com.ralnolio.enums.UserType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts the salesman brought in: avatar, name, phone, account type, sign-up time and the
 * profit share each has earned the salesman.
 */
public class XiaJiAdapter extends RecyclerView.Adapter<XiaJiAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter: elements are copied in with addAll, so the caller's list can change
     * without affecting rows.
     */
    private ArrayList<XiajiBean.DataBean> lists = new ArrayList<>();

    public XiaJiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_xiaji, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes the list directly; there is no header row.
        XiajiBean.DataBean bean = lists.get(position);
        holder.tvName.setText(bean.getUsername());
        holder.tvPhone.setText(bean.getMobile());
        // 6 (professional repair company) is the only account type the enum does not hold.
        UserType type = UserType.get(bean.getUserType());
        // Any code for which UserType.get returns null gets the fallback label, not only 6.
        holder.tvType.setText(type != null ? type.title : "专业维修公司");
        holder.tvTime.setText(bean.getCreateTime());
        // The amount is not formatted: "12.5" shows as "¥12.5".
        holder.tvMoney.setText("¥" + bean.getAmount());
        // There is only an error drawable and no placeholder, so a recycled row can show the
        // previous avatar until the new load ends. A null avatar is appended as the text "null".
        RequestOptions options = RequestOptions.priorityOf(Priority.HIGH).error(R.mipmap.default_avatar);
        Glide.with(context).load(UrlConst2.PICTURE_ADDRESS + bean.getAvatar()).apply(options).into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    //覆盖原来的
    public void setList(List<XiajiBean.DataBean> list) {
        lists.clear();
        append(list);
    }

    //追加
    public void append(List<XiajiBean.DataBean> list) {
        // New accounts go after the existing ones, and the whole list redraws.
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivIcon;
        TextView tvName;
        TextView tvPhone;
        TextView tvType;
        TextView tvTime;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs once per holder, so binding only sets content.
            ivIcon = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
