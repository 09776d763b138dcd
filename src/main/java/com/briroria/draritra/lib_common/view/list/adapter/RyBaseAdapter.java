/*
 * A BaseQuickAdapter base that adds the load-more module and keeps one custom footer view in a
 * public field for subclasses. Storing the footer here does not attach it to the list.
 */
package com.briroria.draritra.lib_common.view.list.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class RyBaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements LoadMoreModule {
    public View footerView;


    public RyBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void setCustomFooterView(@NonNull View footerView) {
        this.footerView = footerView;
    }



}
