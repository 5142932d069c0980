// Stand-in for LeafChart's LeafLineChart (com.beiing.leafchart), not served by any registry: a View
// that draws with Canvas the x and y axes with their labels (and grid lines when asked), then each
// line through its points (x and y are fractions 0..1 of the axes), curved or straight, filled
// below, with point dots and labels.
package com.beiing.leafchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.beiing.leafchart.bean.Axis;
import com.beiing.leafchart.bean.AxisValue;
import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;

import java.util.ArrayList;
import java.util.List;

public class LeafLineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private Axis axisX;
    private Axis axisY;
    private List<Line> lines = new ArrayList<>();

    public LeafLineChart(Context context) {
        this(context, null);
    }

    public LeafLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public void setAxisX(Axis axisX) {
        this.axisX = axisX;
    }

    public void setAxisY(Axis axisY) {
        this.axisY = axisY;
    }

    public void setChartData(List<Line> lines) {
        this.lines = lines;
    }

    /** Draws the chart with the axes and lines set so far. */
    public void show() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + 36 * dp;
        float top = getPaddingTop() + 16 * dp;
        float right = getWidth() - getPaddingRight() - 16 * dp;
        float bottom = getHeight() - getPaddingBottom() - 24 * dp;
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (axisX != null) {
            List<AxisValue> values = axisX.getValues();
            for (int i = 0; i < values.size(); i++) {
                float x = left + (right - left) * fraction(i, values.size());
                if (axisX.isHasLines()) {
                    paint.setColor(axisX.getAxisColor() & 0x33FFFFFF);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (axisX.isShowText()) {
                    paint.setColor(axisX.getTextColor());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(values.get(i).getLabel(), x, bottom + 16 * dp, paint);
                }
            }
            paint.setColor(axisX.getAxisColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisY != null) {
            List<AxisValue> values = axisY.getValues();
            for (int i = 0; i < values.size(); i++) {
                float y = bottom - (bottom - top) * fraction(i, values.size());
                if (axisY.isHasLines()) {
                    paint.setColor(axisY.getAxisColor() & 0x33FFFFFF);
                    canvas.drawLine(left, y, right, y, paint);
                }
                if (axisY.isShowText()) {
                    paint.setColor(axisY.getTextColor());
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(values.get(i).getLabel(), left - 4 * dp, y + 4 * dp, paint);
                }
            }
            paint.setColor(axisY.getAxisColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        for (Line line : lines) {
            drawLine(canvas, line, left, top, right, bottom);
        }
    }

    /** Position of label i of count along its axis, from 0 to 1. */
    private static float fraction(int i, int count) {
        return count > 1 ? i / (float) (count - 1) : 0;
    }

    private void drawLine(Canvas canvas, Line line, float left, float top, float right, float bottom) {
        List<PointValue> points = line.getValues();
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < points.size(); i++) {
            float x = left + (right - left) * points.get(i).getX();
            float y = bottom - (bottom - top) * points.get(i).getY();
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (line.isFill()) {
            Path area = new Path(path);
            area.lineTo(prevX, bottom);
            area.lineTo(left + (right - left) * points.get(0).getX(), bottom);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getFillColor());
            canvas.drawPath(area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line.getLineWidth() * dp);
        paint.setColor(line.getLineColor());
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (PointValue point : points) {
            float x = left + (right - left) * point.getX();
            float y = bottom - (bottom - top) * point.getY();
            paint.setColor(line.getPointColor());
            canvas.drawCircle(x, y, line.getPointRadius() * dp, paint);
            if (line.isHasLabels()) {
                paint.setColor(line.getLabelColor());
                canvas.drawText(point.getLabel(), x, y - line.getPointRadius() * dp - 4 * dp, paint);
            }
        }
    }
}
