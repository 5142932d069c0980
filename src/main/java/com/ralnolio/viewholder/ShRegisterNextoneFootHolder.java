/*
 * Binds the footer row of the shop application form, an image view and a button, and forwards
 * their taps to an OnPositionClickListener. Right after binding, the constructor passes the image
 * view to the listener through imageTwo so the listener can fill it. setData then wires the
 * clicks: the image reports position 3 and the button calls onNext.
 */
package com.ralnolio.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnolio.R;
import com.ralnolio.listener.OnPositionClickListener;

/**
 * 申请成为店铺
 */

public class ShRegisterNextoneFootHolder extends BaseViewHolder {

    @BindView(R.id.iv_zhizhao)
    ImageView ivZhizhao;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    private OnPositionClickListener listener;

    public ShRegisterNextoneFootHolder(View itemView, Context context, OnPositionClickListener listener) {
        super(itemView, context);
        // Binding has to happen before the imageTwo call below, or ivZhizhao would still be null
        // when it is handed out.
        ButterKnife.bind(this, itemView);
        this.listener=listener;
        if (listener!=null){
            listener.imageTwo(ivZhizhao);
        }
    }

    /**
     * The image click is set on the holder passed in, while the button click is set on this
     * instance; both read this instance's listener, and a null listener makes taps do nothing.
     */
    public void setData(ShRegisterNextoneFootHolder shRegisterNextoneFootHolder) {
        shRegisterNextoneFootHolder.ivZhizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(3);
                }
            }
        });

        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNext();
                }
            }
        });

    }
}
