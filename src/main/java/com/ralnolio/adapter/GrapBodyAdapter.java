/*
 * Shows a list of open orders in a RecyclerView, one grap_layout row per WaitOrderData.DataBean,
 * and lets the user open an order or claim it. Callers fill the adapter's own list with setList or
 * append. onBindViewHolder formats the row text, loads the first picture through Glide and wires
 * two click listeners. Tapping the row starts OrderDetailActivity with the order's fields in a
 * Bundle. The claim button first checks for a stored bank card and then calls getOrder, which
 * posts the token and order id and, on code 200, sends the local broadcasts "onclick" and
 * "Refresh".
 */
package com.ralnolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.activity.OrderDetailActivity;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.constant.UrlConst2;
import com.ralnolio.entity.WaitOrderData;
import com.ralnolio.net.CommonParamsBuilder;
import com.ralnolio.util.LogUtil;
import com.ralnolio.util.OkHttpUtil;
import com.ralnolio.util.PreferenceUtil;
import com.ralnolio.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GrapBodyAdapter extends RecyclerView.Adapter<GrapBodyAdapter.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; setList and append copy the given items into it, so the caller's list
     * object itself is never kept.
     */
    private ArrayList<WaitOrderData.DataBean> lists;
    /**
     * Replaced on every getOrder call and dismissed by whichever network callback runs.
     */
    private LoadingDialog loadingDialog;

    public interface SubClickListener {
        void onClick();
    }

    public GrapBodyAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grap_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every text and visibility is set on each bind, because a recycled holder still shows the
        // previous row's values.
        holder.tvTime.setText("发布时间:" + lists.get(position).getCreateTime());
        holder.tvTitle.setText(lists.get(position).getCategoryTitle());
        holder.tvAddress.setText("服务地址:" + lists.get(position).getCity());
        // Only an amount of exactly the string "0.00" hides tvNums and shows a fixed label instead
        // of a price; any other string, for example "50.00", is shown as ¥50.00元 with tvNums
        // visible. The test compares text, so "0" or "0.0" take the price branch.
        if ("0.00".equals(lists.get(position).getCategoryAmount())) {
            holder.tvNums.setVisibility(View.GONE);
            holder.tvMoney.setText("面议");
        } else {
            holder.tvMoney.setText("¥" + lists.get(position).getCategoryAmount() + "元");
            holder.tvNums.setVisibility(View.VISIBLE);
        }
        holder.tvDistance.setText("距离" + lists.get(position).getDistance() + "米");

        // High priority request that shows no_picture both while loading and as the error image.
        RequestOptions options1 = RequestOptions.priorityOf(Priority.HIGH)
                .placeholder(R.mipmap.no_picture)
                .error(R.mipmap.no_picture);

        // Only the part before the first comma of files is loaded, prefixed with
        // UrlConst2.PICTURE_ADDRESS; for "a.jpg,b.jpg" that is a.jpg.
        if (lists.get(position).getFiles() != null) {
            String[] picture = lists.get(position).getFiles().split(",");
            Glide.with(context)
                    .load(UrlConst2.PICTURE_ADDRESS + picture[0])
                    .apply(options1)
                    .into(holder.ivCover);
        } else {
            // Clearing the Glide request on a recycled row stops a pending load for the previous
            // order from landing in this ImageView after the placeholder is set.
            Glide.with(context).clear(holder.ivCover);
            holder.ivCover.setImageResource(R.mipmap.no_picture);
        }
        // btnUrgent is shown only when type equals the string "2" and hidden for every other
        // value, null included.
        if("2".equals(lists.get(position).getType())){
            holder.btnUrgent.setVisibility(View.VISIBLE);
        }else{
            holder.btnUrgent.setVisibility(View.GONE);
        }

        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", lists.get(position).getCategoryTitle());
                bundle.putString("type", lists.get(position).getType());
                // The time and address extras carry the same prefixed text as the row labels, not
                // the raw values.
                bundle.putString("time", "发布时间:" + lists.get(position).getCreateTime());
                bundle.putString("address", "服务地址:" + lists.get(position).getCity());
                bundle.putString("content", lists.get(position).getContent());
                bundle.putString("id", lists.get(position).getId());
                bundle.putString("files", lists.get(position).getFiles());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.btnGrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing or empty bank_card preference blocks the claim with a toast, and no
                // request is sent.
                if(TextUtils.isEmpty(PreferenceUtil.getPrefString(context,"bank_card",""))){
                    Toast.makeText(context, "绑定银行卡才能抢单",
                            Toast.LENGTH_SHORT).show();
                }else{
                    getOrder(lists.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.btn_urgent)
        Button btnUrgent;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_nums)
        TextView tvNums;
        @BindView(R.id.btn_grap)
        Button btnGrap;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setList(List<WaitOrderData.DataBean> list) {
        lists.clear();
        append(list);
    }

    public void append(List<WaitOrderData.DataBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows a loading dialog, posts the saved user_token and the order_id to UrlConst.GETORDER and
     * handles the reply in the listener. Both callbacks dismiss the dialog before doing anything
     * else, so it closes whether or not the reply parses.
     */
    public void getOrder(String order_id){
        loadingDialog = new LoadingDialog(context, "发送请求中");
        loadingDialog.show();

        String token = PreferenceUtil.getPrefString(context, "user_token", "");
        OkHttpUtil.postSubmitForm(UrlConst.GETORDER,
                new CommonParamsBuilder()
                        .addP("token", token)
                        .addP("order_id", order_id)
                        .build(), new OkHttpUtil.OnGetDataListener() {
                    @Override
                    public void onResponse(String response, String msg) {
                        loadingDialog.dismiss();
                        LogUtil.e("getorder--onSuccess--" + msg);
                        try {
                            // The JSON is parsed from msg, not from response; a body that is not
                            // JSON or lacks code ends in the catch with only a stack trace and no
                            // toast.
                            JSONObject object = new JSONObject(msg);
                            if(object.getInt("code")==200){
                                Toast.makeText(context, "抢单成功",
                                        Toast.LENGTH_SHORT).show();
                                // Receivers registered with LocalBroadcastManager for the actions
                                // "onclick" and "Refresh" get these within this app process.
                                Intent intent = new Intent("onclick");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                Intent intent1 = new Intent("Refresh");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                            }else{
                                // Any code other than 200 shows the server's msg field as the
                                // toast text.
                                Toast.makeText(context, object.getString("msg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String err, String msg) {
                        // On failure the dialog closes and the error is only logged, with no
                        // message to the user.
                        loadingDialog.dismiss();
                        LogUtil.e("uploadvideo--failed--" + msg);
                    }
                });
    }

}
