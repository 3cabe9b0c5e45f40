/*
 * Fills each cell of the services grid from a ServiceItem: its icon, its name, and a badge that is
 * shown only while the item's badge flag is set.
 */
package com.zenbenia.jl.center;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyServAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {

    public MyServAdapter(int layoutId, List<ServiceItem> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceItem item) {
        // setGone(id, true) hides the view and frees its space, so the badge is gone when
        // isBadge() is false.
        holder.setImageResource(R.id.my_serv_icon, item.getIcon())
                .setText(R.id.my_serv_name, item.getName())
                .setGone(R.id.my_serv_badge, !item.isBadge());
    }
}
