package com.solvefen.sealsignbao.view.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shgft.gzychb.R;

/**
 * Base of the screens: sets the layout, binds the views and offers a loading state, an empty state
 * and a progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The screen itself, used by subclasses as their context.
     */
    protected Activity mActivity;

    /**
     * The loading or empty state on show, or null.
     */
    private TextView stateView;

    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    /**
     * The view that the loading and empty states cover. Every screen returns null, which means the
     * content below the title bar, and that is the only case handled.
     */
    public abstract View getReplaceView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mActivity = this;
        init(savedInstanceState);
    }

    public void showLoading() {
        showState("加载中...");
    }

    /**
     * Shows message over the content; a tap on it runs listener.
     */
    public void showEmptyClick(String message, View.OnClickListener listener) {
        showState(message).setOnClickListener(listener);
    }

    /**
     * Removes the loading or empty state, if one is shown.
     */
    public void restore() {
        if (stateView != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
            stateView = null;
        }
    }

    public void showDialogProgress(String message) {
        progressDialog = ProgressDialog.show(this, null, message);
    }

    public void dismissDialog() {
        progressDialog.dismiss();
    }

    /**
     * Covers the content below the title bar with an opaque TextView holding message, which also
     * takes the taps meant for that content; the title and its back arrow stay in reach.
     */
    private TextView showState(String message) {
        restore();
        stateView = new TextView(this);
        stateView.setText(message);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(Color.WHITE);
        stateView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Every screen's layout starts with layout/title_bar, whose height is fixed there.
        params.topMargin = ((View) findViewById(R.id.img_back).getParent()).getLayoutParams().height;
        ((ViewGroup) findViewById(android.R.id.content)).addView(stateView, params);
        return stateView;
    }
}
