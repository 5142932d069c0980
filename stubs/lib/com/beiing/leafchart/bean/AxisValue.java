// Stand-in for LeafChart's AxisValue (com.beiing.leafchart.bean): one label on an axis.
package com.beiing.leafchart.bean;

public class AxisValue {
    private String label = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
