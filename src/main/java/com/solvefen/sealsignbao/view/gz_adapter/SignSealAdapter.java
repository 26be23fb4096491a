/*
 * Binds each UserSignSealBean in the given list to an item_sign_seal row; convert fills only
 * tv_seal_name, so any other views in that layout are left untouched here.
 */
package com.solvefen.sealsignbao.view.gz_adapter;

import android.content.Context;

import com.solvefen.base.lib.adapter.BaseRecyclerAdapter;
import com.solvefen.base.lib.adapter.base.ViewHolder;
import com.solvefen.gz.gz_bean.respones.UserSignSealBean;
import com.shgft.gzychb.R;

import java.util.List;

/**
 * The seal list: one row per seal, showing its name.
 */
public class SignSealAdapter extends BaseRecyclerAdapter<UserSignSealBean> {

    public SignSealAdapter(Context context, List<UserSignSealBean> signets) {
        super(context, R.layout.item_sign_seal, signets);
    }

    @Override
    protected void convert(ViewHolder holder, UserSignSealBean signet, int position) {
        holder.setText(R.id.tv_seal_name, signet.getSignetName());
    }
}
