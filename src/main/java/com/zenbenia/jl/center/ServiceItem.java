/*
 * A services-grid entry with a fixed name and icon and a badge flag that can change; createList
 * builds the default grid.
 */
package com.zenbenia.jl.center;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the services grid; badge marks something new behind it.
 */
public class ServiceItem {

    private final String name;
    private final int icon;
    /**
     * Starts as false, so no item shows a badge until setBadge(true) is called.
     */
    private boolean badge;

    public ServiceItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    /** The entries in the order of MyFragment.onItemClick's positions. */
    public static List<ServiceItem> createList() {
        // Eight entries, all with the same icon. A click handler reading positions depends on this
        // exact order, so reordering the array changes which action each cell starts.
        List<ServiceItem> list = new ArrayList<>();
        for (String name : new String[]{"浏览记录", "我的收藏", "消息中心", "隐私政策", "个人信息", "设置", "分享", "新手学堂"}) {
            list.add(new ServiceItem(name, R.mipmap.ic_sec_a));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }
}
