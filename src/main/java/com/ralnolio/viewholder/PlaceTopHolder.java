/*
 * Shows an auto-scrolling banner of two bundled images in a list row. The constructor fixes the
 * image list and computes the image size: screen width by the height DensityUtil gives for 200.
 * setData hands a copy of the list and a page creator to the banner. The inner
 * LocalImageHolderView then loads each resource id through Glide at that size. Automatic turning
 * starts only on the first setData call.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;
import com.ralnolio.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceTopHolder extends BaseViewHolder {
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    List<Integer> list;
    private RecyclerView.ViewHolder data;
    private int width;
    private int height;
    /**
     * Stays true until the first setData starts turning, so later rebinds don't start it again.
     */
    private boolean isFrist=true;

    public PlaceTopHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        list = new ArrayList<>();
        list.add(R.mipmap.banner1);
        list.add(R.mipmap.banner2);
        // Together with width, this is the size each banner image is requested at in createView.
        height = DensityUtil.dip2px(context, 200);
        width = DensityUtil.getScreenWidth(context);
    }

    public void setData(PlaceTopHolder holder) {
        // Builds a fresh list for the banner, so the banner never holds the field's list itself.
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            arrayList.add(list.get(i));
        }
        //设置图片集合
        holder.convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, arrayList)
                .setPageIndicator(new int[]{R.drawable.white_circle_css, R.drawable.white_circle})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The interval is in milliseconds, so pages change every two seconds.
        if(isFrist ){
            convenientBanner.startTurning(2000);
            isFrist=false;
        }
    }

    public void setData(List<Integer> list) {

    }

    /**
     * Page view for the banner. createView makes one full-stretch ImageView per page, and UpdateUI
     * loads that page's drawable id into it.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;
        private RequestOptions options;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Tells Glide to decode at width by height rather than at the view's measured size.
            options = new RequestOptions().override(width, height);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // data is a drawable resource id from the list, so Glide loads a local resource, not a
            // URL.
            Glide.with(context)
                    .load(data)
                    .apply(options)
                    .into(imageView);
        }
    }
}
