/*
 * Extends RyBaseAdapter so that passing an empty collection to setList also installs an empty view
 * chosen by emptyType. setNewData goes through the same path, so both entry points behave alike.
 */
package com.briroria.draritra.lib_common.view.list.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroria.draritra.coach.client.lib_utils.other.EqualsUtils;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.util.Collection;
import java.util.List;

public abstract class RyFixBaseAdapter<T, K extends BaseViewHolder> extends RyBaseAdapter<T, K> implements LoadMoreModule {
    public View emptyView;
    // 1: 不设置空布局, 2: 使用emptyView, 3: 使用emptyResId
    public int emptyType;
    public int emptyResId;


    @Override
    public void setList(@Nullable Collection<? extends T> data) {
        super.setList(data);
        // The check runs after super.setList. emptyType 1 skips empty-view setup, 2 uses emptyView
        // when present, and 3 uses emptyResId unless it is -1. Any other value, including the
        // default 0, installs nothing.
        if (NullPointUtils.isEmpty(data) && isUseEmpty() && !EqualsUtils.equals(emptyType, 1)) {
            if (EqualsUtils.equals(emptyType, 2)) {
                if (!NullPointUtils.isEmpty(emptyView)) {
                    setEmptyView(emptyView);
                }
            } else if (EqualsUtils.equals(emptyType, 3)) {
                if (!EqualsUtils.equals(emptyResId, -1)) {
                    setEmptyView(emptyResId);
                }
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        setList(data);
    }

    protected RyFixBaseAdapter() {
        // Passes layout id 0 and no data up to RyBaseAdapter.
        super(0, null);
    }

}
