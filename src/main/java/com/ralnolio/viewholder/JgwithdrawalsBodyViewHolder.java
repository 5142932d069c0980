/*
 * Row holder for one finished order: setData takes the item at pos from the given list and fills
 * the cover image, title, publish time, city and amount. The cover is loaded with Glide from
 * UrlConst.PICTURE_ADDRESS plus the item's image path. An amount of exactly 0.00 hides the count
 * label and shows a negotiable-price word instead of a yuan figure.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.constant.UrlConst;
import com.ralnolio.entity.FinishOrdenBean;

import java.util.List;

public class JgwithdrawalsBodyViewHolder extends BaseViewHolder {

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
    private final RequestOptions requestOptions;
    private List<FinishOrdenBean.DataBean> data;

    public JgwithdrawalsBodyViewHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);

        requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .error(R.mipmap.no_picture);


    }

    public void setData(List<FinishOrdenBean.DataBean> data, int pos, JgwithdrawalsBodyViewHolder holder) {
        this.data = data;


        // The URL is the base address string joined directly to getImg, with no separator added
        // here.
        Glide.with(mContext)
                .load(UrlConst.PICTURE_ADDRESS + data.get(pos).getImg())

                .into(holder.ivCover);


        holder.tvTime.setText("发布时间:" + data.get(pos).getCreateTime());
        holder.tvAddress.setText("服务地址:" + data.get(pos).getCity());
        holder.tvTitle.setText(data.get(pos).getTitle());

        // a zero amount means the price is negotiable
        if (data.get(pos).getCategoryAmount().equals("0.00")) {
            // Reached only for the exact string 0.00; other zero spellings such as 0 go to the
            // else branch, and a null amount throws on equals.
            holder.tvNums.setVisibility(View.GONE);
            holder.tvMoney.setText("面议");
        } else {
            holder.tvMoney.setText("¥" + data.get(pos).getCategoryAmount() + "元");
            // Both branches set visibility, so a recycled row never keeps the previous item's GONE
            // state.
            holder.tvNums.setVisibility(View.VISIBLE);
        }
    }
}
