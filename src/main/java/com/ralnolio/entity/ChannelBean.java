package com.ralnolio.entity;

/**
 * A service-category tab: its title and whether it is shown.
 */
public class ChannelBean {

    private String name;
    private boolean show;

    public ChannelBean(String name, boolean show) {
        this.name = name;
        this.show = show;
    }

    public String getName() {
        return name;
    }
}
