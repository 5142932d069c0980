// Stand-in for LeafChart's Line (com.beiing.leafchart.bean): the points of one chart line and how it
// is drawn (colours, width and point radius in dp, curved or straight, filled below, point labels).
package com.beiing.leafchart.bean;

import android.graphics.Color;

import java.util.List;

public class Line {
    private final List<PointValue> values;
    private int lineColor = Color.BLACK;
    private float lineWidth = 1;
    private int pointColor = Color.BLACK;
    private float pointRadius = 3;
    private boolean cubic;
    private boolean fill;
    private int fillColor = 0x33000000;
    private boolean hasLabels;
    private int labelColor = Color.BLACK;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Line setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public Line setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public int getPointColor() {
        return pointColor;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    public float getPointRadius() {
        return pointRadius;
    }

    public Line setPointRadius(float pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    public boolean isCubic() {
        return cubic;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public boolean isFill() {
        return fill;
    }

    public Line setFill(boolean fill) {
        this.fill = fill;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Line setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public boolean isHasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Line setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }
}
