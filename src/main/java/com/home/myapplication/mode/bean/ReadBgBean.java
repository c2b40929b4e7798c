package com.home.myapplication.mode.bean;

/**
 * A reading-background swatch: its colour resource and whether it is the chosen one.
 */
public class ReadBgBean {
    private boolean opt;
    private int itemColor;

    public boolean isOpt() {
        return opt;
    }

    public void setOpt(boolean opt) {
        this.opt = opt;
    }

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }
}
