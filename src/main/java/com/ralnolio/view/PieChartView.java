package com.ralnolio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: one slice per piece, sized by its share of the sum of all values, starting at the
 * top and going clockwise. Each label is written outside the pie beside the middle of its slice.
 */
public class PieChartView extends View {

    private final List<PieceDataHolder> pieces = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        slicePaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
    }

    public void setData(List<PieceDataHolder> data) {
        pieces.clear();
        pieces.addAll(data);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (220 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieceDataHolder piece : pieces) {
            total += piece.value;
        }
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer part of the view is kept free for the labels.
        float radius = Math.min(getWidth(), getHeight()) * 0.3f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float start = -90f;
        for (PieceDataHolder piece : pieces) {
            float sweep = piece.value / total * 360f;
            slicePaint.setColor(piece.color);
            canvas.drawArc(oval, start, sweep, true, slicePaint);

            double middle = Math.toRadians(start + sweep / 2f);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            float lineStartX = cx + radius * cos;
            float lineStartY = cy + radius * sin;
            float lineEndX = cx + (radius + 12 * density) * cos;
            float lineEndY = cy + (radius + 12 * density) * sin;
            linePaint.setColor(piece.color);
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, linePaint);

            // Labels on the right half start at the line's end, on the left half they end there.
            float textWidth = textPaint.measureText(piece.label);
            float textX = cos >= 0 ? lineEndX + 2 * density : lineEndX - 2 * density - textWidth;
            textX = Math.max(0, Math.min(textX, getWidth() - textWidth));
            float textY = lineEndY + textPaint.getTextSize() / 3f;
            canvas.drawText(piece.label, textX, textY, textPaint);
            start += sweep;
        }
    }

    /**
     * One slice: its value (only its share of the total matters), fill colour and label text.
     */
    public static class PieceDataHolder {
        private final float value;
        private final int color;
        private final String label;

        public PieceDataHolder(float value, int color, String label) {
            this.value = value;
            this.color = color;
            this.label = label;
        }
    }
}
