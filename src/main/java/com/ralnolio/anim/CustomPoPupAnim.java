package com.ralnolio.anim;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Entry animation of popup contents.
 */
public class CustomPoPupAnim {

    /**
     * Grows the view from 80% to full size with a slight overshoot.
     */
    public static void enterAnim(View view) {
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
    }
}
