/*
 * Binds the top row of the shop application form, a single image view, to an
 * OnPositionClickListener. Once bound, the constructor passes the view to imageOne, and setData
 * makes taps on it report position 1.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.listener.OnPositionClickListener;

/**
 * 申请成为店铺
 */

public class ShRegisterNextoneTopHolder extends BaseViewHolder {

    @BindView(R.id.iv_upload_logo)
    ImageView ivUploadLogo;
    OnPositionClickListener listener;

    public ShRegisterNextoneTopHolder(View itemView, Context context, OnPositionClickListener onPositionClickListener) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
        this.listener = onPositionClickListener;
        if (listener!=null){
            listener.imageOne(ivUploadLogo);
        }
    }

    /**
     * The click is set on the view of the holder passed in, but it reads this instance's listener;
     * with a null listener taps are ignored.
     */
    public void setData(ShRegisterNextoneTopHolder registerNextoneTopHolder) {
        registerNextoneTopHolder.ivUploadLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(1);
                }
            }
        });
    }
}
