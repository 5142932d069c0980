/*
 * Draws a blue arc, three density-independent pixels thick, that covers 270 degrees and makes one
 * full turn each second. A single infinite linear animator writes its angle into startAngle and
 * invalidates, and onDraw reads that angle. The attach, detach and visibility callbacks start or
 * cancel the animator, most of them through updateSpinning, so it runs only while the view is in a
 * window and shown.
 */
package com.ralnolio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinning arc shown while a list refreshes. It turns only while it is attached and shown.
 */
public class GoogleCircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public GoogleCircleProgressView(Context context) {
        this(context, null);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#3D9AED"));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 40 dp, for example 120 px at density 3; resolveSize lets an exact
        // size from the parent, or a smaller limit, win.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // Subtracting the whole stroke width keeps the round-capped stroke inside the view. A view
        // whose smaller side is at most twice the stroke width gets a radius of zero or less, and
        // nothing is drawn.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, startAngle, 270f, false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpinning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator is cancelled directly here, because updateSpinning would still see the view
        // as attached at this point.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also called for a parent's visibility; the animator is null while the super constructor runs.
        if (animator != null) {
            updateSpinning();
        }
    }

    private void updateSpinning() {
        if (isAttachedToWindow() && isShown()) {
            // The isStarted check stops a repeated visibility callback from restarting the
            // animator, which would make the arc jump back to angle 0.
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
    }
}
