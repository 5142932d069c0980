/*
 * Top banner row built from two local image resources collected at construction. setData copies
 * them into a fresh list and gives it to a ConvenientBanner with a page creator and a two-state
 * indicator centred horizontally. Each page is an ImageView from the inner holder class, which
 * loads its resource id with Glide. Auto-scrolling starts on the first setData call only, tracked
 * by isFrist.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnolio.R;

import java.util.ArrayList;
import java.util.List;

public class GraptopHolder extends BaseViewHolder {
    /**
     * Stays true until the first setData, so later rebinds do not restart the turning timer.
     */
    private  boolean isFrist=true;


    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;


    private RecyclerView.ViewHolder data;
    public GraptopHolder(View view, Context context) {
        super(view, context);


        ButterKnife.bind(this, view);

        // local banner images
        list = new ArrayList<>();
        list.add(R.mipmap.banner1);
        list.add(R.mipmap.banner2);
    }
    List<Integer> list;

    public void setData(GraptopHolder holder) {
        // A new copy goes to setPages on each call, so the banner is handed this copy rather than
        // the field list.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            list.add(this.list.get(i));
        }

        holder.convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPageIndicator(new int[]{R.drawable.white_circle_css, R.drawable.white_circle})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // start auto-scrolling only once
        if (isFrist) {
            // Period in milliseconds, so pages change every two seconds.
            convenientBanner.startTurning(2000L);
            isFrist = false;
        }
    }

    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<Integer> {
        private ImageView imageView;
        private RequestOptions options;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            options = new RequestOptions();
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // Each page's Integer is a drawable resource id, loaded into the ImageView made in
            // createView, which must have run first.
            Glide.with(context).load(data).apply(options).into(imageView);
        }
    }
}
