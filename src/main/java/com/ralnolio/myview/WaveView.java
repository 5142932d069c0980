package com.ralnolio.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round balance gauge filled with water up to the water level, its surface drawn as two sine
 * waves (a pale one behind, a solid one in front). WaveHelper animates the level, the shift and
 * the amplitude through the setters.
 */
public class WaveView extends View {

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();

    /** Height of the water as a part of the view's height, 0 to 1. */
    private float waterLevelRatio = 0.5f;
    /** Horizontal shift of the waves as a part of one wave length, 0 to 1. */
    private float waveShiftRatio;
    /** Wave height as a part of the view's height. */
    private float amplitudeRatio = 0.05f;
    private boolean showWave;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(Color.parseColor("#28FFFFFF"));
        frontPaint.setColor(Color.parseColor("#3CFFFFFF"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = Math.max(0, Math.min(1, waterLevelRatio));
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float border = borderPaint.getStrokeWidth();
        float radius = Math.min(width, height) / 2f - border / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        if (showWave) {
            canvas.save();
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            // The back wave runs a quarter wave length ahead of the front one.
            drawWave(canvas, behindPaint, waveShiftRatio + 0.25f);
            drawWave(canvas, frontPaint, waveShiftRatio);
            canvas.restore();
        }
        if (border > 0) {
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        float width = getWidth();
        float height = getHeight();
        float surface = height * (1 - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        wavePath.reset();
        wavePath.moveTo(0, height);
        for (float x = 0; x <= width; x += 2) {
            double phase = 2 * Math.PI * (x / width + shift);
            wavePath.lineTo(x, surface + amplitude * (float) Math.sin(phase));
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}
