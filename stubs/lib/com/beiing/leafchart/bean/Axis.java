// Stand-in for LeafChart's Axis (com.beiing.leafchart.bean): the labels of one axis, spread evenly
// along it, with its colours and whether grid lines and texts are drawn.
package com.beiing.leafchart.bean;

import android.graphics.Color;

import java.util.List;

public class Axis {
    private final List<AxisValue> values;
    private int axisColor = Color.GRAY;
    private int textColor = Color.GRAY;
    private boolean hasLines;
    private boolean showText = true;

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public Axis setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public boolean isHasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean isShowText() {
        return showText;
    }

    public Axis setShowText(boolean showText) {
        this.showText = showText;
        return this;
    }
}
