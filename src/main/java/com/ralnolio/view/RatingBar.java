/*
 * Draws five fixed-size stars side by side. Each star is first painted grey, then painted again in
 * orange, clipped from the left, for the part the rating covers. setStar clamps the rating to 0..5
 * and invalidates. onDraw rebuilds the single shared starPath for each star before painting it, so
 * the path always holds the star that was built last.
 */
package com.ralnolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Read-only row of five stars. setStar fills that many stars from the left; a fraction fills
 * part of the next star, so 3.5 shows three and a half stars.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float gap;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        gap = 4 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fullPaint.setColor(Color.parseColor("#FFA800"));
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 32 px and a gap is 8 px, so the content width is 5 × 32 + 4 × 8 =
        // 192 px before padding is added.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // This is the filled share of star i. With a rating of 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5 and star 4 gets 0, so it skips the orange pass.
            float filled = Math.max(0, Math.min(1, star - i));
            if (filled > 0) {
                canvas.save();
                // The clip keeps the orange fill to the left part of the square, for example the
                // left 16 of 32 px for half a star. save and restore remove the clip before the
                // next star is drawn.
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star inside the square at (left, top), point up.
     */
    private void buildStar(float left, float top) {
        float outer = starSize / 2f;
        // Inner points sit at 40% of the outer radius. Ten vertices 36 degrees apart alternate
        // between the two radii, starting with an outer point straight up at -90 degrees.
        float inner = outer * 0.4f;
        float cx = left + outer;
        float cy = top + outer;
        starPath.reset();
        for (int p = 0; p < 10; p++) {
            float r = p % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + p * 36);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
