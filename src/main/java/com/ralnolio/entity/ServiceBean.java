/*
 * A mutable service row with no JSON mapping. Its six fields start null until the setters fill
 * them, and the selected flag is changed in place as the user picks.
 */
package com.ralnolio.entity;

/**
 * A selectable repair service ("0" not selected, "1" selected), copied from a WeixiuBean row.
 */
public class ServiceBean {

    private String id;
    private String title;
    private String desc;
    private String unit;
    private String amount;
    /**
     * Starts null rather than "0", so a check like "1".equals(selected) treats an unset row as not
     * selected.
     */
    private String selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
