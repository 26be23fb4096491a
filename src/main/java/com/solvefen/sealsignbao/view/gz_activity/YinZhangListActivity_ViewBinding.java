/*
 * Fills four fields of the target by view id so the activity can use them after binding; each
 * required lookup throws if its id is missing from source. The one-argument constructor takes the
 * window's decor view as source, so the content view must already be set. The back image carries
 * the only listener, and its view is kept so unbind can clear it.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shgft.gzychb.R;

/**
 * Looks up the views of YinZhangListActivity by id and routes img_back's click to
 * target.onViewClicked. unbind reverses this, and calling it twice throws.
 */
public class YinZhangListActivity_ViewBinding implements Unbinder {
  private YinZhangListActivity target;

  private View viewImgBack;

  @UiThread
  public YinZhangListActivity_ViewBinding(YinZhangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinZhangListActivity_ViewBinding(final YinZhangListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.reNoqiyeData = Utils.findRequiredViewAsType(source, R.id.re_noqiye_data, "field 'reNoqiyeData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the target's fields can still be cleared
    // through it.
    YinZhangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.recyclerView = null;
    target.reNoqiyeData = null;

    // Clearing the listener drops its hold on target, so the view no longer keeps the activity
    // reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
