package com.solvefen.base.lib.adapter;

import android.content.Context;

import java.util.List;

/**
 * A BaseRecyclerAdapter under the name that list adapters extend; all of the work is there.
 */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
