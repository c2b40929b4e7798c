/*
 * Stores the reader's text size, page mode, background theme and night mode in the default SPUtils
 * store. There is no cache, so each getter returns the latest value put, and a setter takes effect
 * on the next read anywhere.
 */
package com.home.myapplication.ui.read;

import com.blankj.utilcode.util.SPUtils;
import com.home.myapplication.constants.Constant;

/**
 * Reader settings, read and written through SPUtils on every call.
 */
public class ReadSettingManager {
    /**
     * Keys in the SPUtils store. Night mode instead uses the shared Constant.SP_THEMETYPE key.
     */
    private static final String TEXT_SIZE = "read_text_size";
    private static final String PAGE_MODE = "read_page_mode";
    private static final String BG_THEME = "read_bg_theme";
    /**
     * Eager singleton. It holds no state of its own, so one instance can serve every caller.
     */
    private static final ReadSettingManager INSTANCE = new ReadSettingManager();

    public static ReadSettingManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        // Stored as an int: only 1 reads as night. 0, a missing key or any other value reads as
        // day.
        return SPUtils.getInstance().getInt(Constant.SP_THEMETYPE, 0) == 1;
    }

    public void setNightMode(boolean night) {
        SPUtils.getInstance().put(Constant.SP_THEMETYPE, night ? 1 : 0);
    }

    /**
     * In sp.
     */
    public int getTextSize() {
        // 18 when nothing has been saved yet.
        return SPUtils.getInstance().getInt(TEXT_SIZE, 18);
    }

    public void setTextSize(int size) {
        SPUtils.getInstance().put(TEXT_SIZE, size);
    }

    public int getPageMode() {
        // 0 when unset. The meaning of each mode number lies with its callers.
        return SPUtils.getInstance().getInt(PAGE_MODE, 0);
    }

    public void setPageMode(int mode) {
        SPUtils.getInstance().put(PAGE_MODE, mode);
    }

    public int getReadBgTheme() {
        // 0 when unset.
        return SPUtils.getInstance().getInt(BG_THEME, 0);
    }

    public void setReadBgTheme(int theme) {
        SPUtils.getInstance().put(BG_THEME, theme);
    }
}
