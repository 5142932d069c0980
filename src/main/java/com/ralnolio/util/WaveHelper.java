/*
 * Drives a WaveView with three animators played together in one AnimatorSet. One loops the wave
 * shift from 0 to 1 every second. One raises the water level once, from 0 to the clamped target
 * over three seconds, slowing near the end. One swings the amplitude up and down between nearly 0
 * and 0.05. start shows the wave and runs them all; cancel ends them.
 */
package com.ralnolio.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.ralnolio.myview.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a WaveView: the water rises to the given level while the wave moves sideways and its
 * height swells and falls.
 */
public class WaveHelper {

    private final WaveView mWaveView;
    private final AnimatorSet mAnimatorSet;

    /**
     * @param level water level, 0 (empty) to 1 (full); values outside are clamped
     */
    public WaveHelper(WaveView waveView, float level) {
        mWaveView = waveView;
        // Out-of-range levels are clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        float target = Math.max(0f, Math.min(1f, level));
        List<Animator> animators = new ArrayList<Animator>();

        // A shift of 1 is one full wave length, so after each linear pass the wave is back where 0
        // began and the loop shows no jump.
        ValueAnimator shift = ValueAnimator.ofFloat(0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        shift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWaveView.setWaveShiftRatio((Float) animation.getAnimatedValue());
            }
        });
        animators.add(shift);

        ValueAnimator waterLevel = ValueAnimator.ofFloat(0f, target);
        waterLevel.setDuration(3000);
        waterLevel.setInterpolator(new DecelerateInterpolator());
        waterLevel.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWaveView.setWaterLevelRatio((Float) animation.getAnimatedValue());
            }
        });
        animators.add(waterLevel);

        ValueAnimator amplitude = ValueAnimator.ofFloat(0.0001f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes each five-second pass run back the other way, so the waves swell for five
        // seconds and then calm for five.
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());
        amplitude.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWaveView.setAmplitudeRatio((Float) animation.getAnimatedValue());
            }
        });
        animators.add(amplitude);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animators);
    }

    public void start() {
        // WaveView draws no water until showWave is true, so the flag is set before the animation
        // starts.
        mWaveView.setShowWave(true);
        mAnimatorSet.start();
    }

    public void cancel() {
        // end, unlike cancel, jumps each animator to its end value, so the water shows the target
        // level rather than where it stopped.
        mAnimatorSet.end();
    }
}
