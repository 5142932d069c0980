/*
 * Shows order records (OrderBean.DataBean) as cards. setList or append fill the lists field and
 * redraw everything. onCreateViewHolder inflates achieve_layout. onBindViewHolder copies one
 * record's time, title, city, amounts, phone, cover picture and rating into the row, using the
 * status to decide whether the rating block is shown. Tapping the phone text opens the dialer with
 * that number filled in.
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.OrderBean;
import com.ralnolio.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class AchieveAdapter extends RecyclerView.Adapter<AchieveAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing data where row n is lists.get(n). It is created empty in the constructor, so
     * getItemCount returns 0 before any data arrives.
     */
    private ArrayList<OrderBean.DataBean> lists;

    public AchieveAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // applies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.achieve_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each text is a fixed Chinese label plus the field's value. String concatenation turns a
        // null value into the text "null", e.g. "发布时间:null".
        holder.tvTime.setText("发布时间:"+lists.get(position).getCreateTime());
        holder.tvTitle.setText(lists.get(position).getTitle());//标题
        holder.tvAddress.setText("服务地址:"+lists.get(position).getCity());
        holder.tvNums.setText("收款金额:¥"+lists.get(position).getReal_amount());//收款金额
        holder.tvMoney.setText("保证金:¥"+lists.get(position).getAdvanceAmount());//保证金
        holder.tvPhone.setText(lists.get(position).getMobile());
        // Built on each bind. HIGH priority lets these covers load ahead of normal requests, and
        // no_picture shows both while loading and when loading fails.
        RequestOptions options1 = RequestOptions.priorityOf(Priority.HIGH)
                .placeholder(R.mipmap.no_picture)
                .error(R.mipmap.no_picture);
        // Only the first comma-separated name becomes the cover, e.g. "a.jpg,b.jpg" loads
        // PICTURE_ADDRESS + "a.jpg". When files is null, the row shows the placeholder.
        if (lists.get(position).getFiles() != null) {
            String[] pictures = lists.get(position).getFiles().split(",");
            Glide.with(context).load(UrlConst2.PICTURE_ADDRESS + pictures[0]).apply(options1).into(holder.ivCover);
        } else {
            // Rows are recycled, so clearing the request stops a slow load for an earlier item
            // from finishing into this ImageView and replacing the placeholder.
            Glide.with(context).clear(holder.ivCover);
            holder.ivCover.setImageResource(R.mipmap.no_picture);
        }
        // Status "3" and "4" hide the rating block and label the button 未评价. Status "5" shows it
        // with the stored star value and 已评价. Any other status sets neither, so a recycled row
        // keeps what its previous item set. getStatus() must not be null, or equals throws.
        if(lists.get(position).getStatus().equals("3")){
            holder.rlAppraise.setVisibility(View.GONE);
            holder.btnAppraise.setText("未评价");
        }else if(lists.get(position).getStatus().equals("4")){
            holder.rlAppraise.setVisibility(View.GONE);
            holder.btnAppraise.setText("未评价");
        }else if(lists.get(position).getStatus().equals("5")){
            holder.rlAppraise.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(lists.get(position).getStar()+""))
            holder.star.setStar(Float.valueOf(lists.get(position).getStar()));
            holder.btnAppraise.setText("已评价");
        }
        // A fresh listener is attached on every bind, replacing the previous item's. It reads the
        // number from tvPhone at click time, not at bind time.
        holder.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the text 12345 becomes the URI tel:12345. ACTION_DIAL only opens
                // the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+holder.tvPhone.getText().toString()));
                //然后通过的startActivity方法 跳转到拨号界面 就会自动填写电话号码了
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK is set above because context may not be an Activity, and starting an
                // activity from a non-Activity context requires that flag.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    //覆盖原来的
    public void setList(List<OrderBean.DataBean> list) {
        // Clearing and then appending means one notifyDataSetChanged covers both the removal and
        // the new items.
        lists.clear();
        append(list);
    }

    //追加
    public void append(List<OrderBean.DataBean> list) {
        // Copies the caller's elements into lists, so later changes to the caller's list don't
        // show. A null argument makes addAll throw NullPointerException.
        lists.addAll(list);
        notifyDataSetChanged();//布局
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_nums)
        TextView tvNums;
        @BindView(R.id.btn_appraise)
        Button btnAppraise;
        @BindView(R.id.btn_achieve)
        Button btnAchieve;
        @BindView(R.id.tv_appraise)
        TextView tvAppraise;
        @BindView(R.id.star)
        RatingBar star;
        @BindView(R.id.rl_appraise)
        RelativeLayout rlAppraise;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
