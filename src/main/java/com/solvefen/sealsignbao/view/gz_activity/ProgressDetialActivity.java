/*
 * Reads processId from the launching intent, asks for that process's progress with the session's
 * user id and token, and on success gives the reply to the adapter. Until the reply arrives the
 * list has no adapter and so shows no rows.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvefen.gz.gz_bean.respones.ProgressDetialBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.sealsignbao.http.BaseTask;
import com.solvefen.sealsignbao.utils.SessionUtils;
import com.solvefen.sealsignbao.view.activity.base.BaseActivity;
import com.solvefen.sealsignbao.view.gz_adapter.ProgressDetialeAdapter;
import com.shgft.gzychb.R;

/**
 * The progress of one process (intent extra "processId"): its timeline rows through
 * ProgressDetialeAdapter.
 */
public class ProgressDetialActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_detial;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("办理进度");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept as a field because the success callback, which runs after init has returned, sets
        // its adapter.
        recyclerView = findViewById(R.id.recyclerView);
        // Without a layout manager a RecyclerView lays out no rows, even once it has an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives null, which is passed on to the request as it is.
        String processId = getIntent().getStringExtra("processId");
        new BaseTask<ProgressDetialBean.DataBean>(this, GZRServices.get(this)
                .getMainProgress_detial(processId, SessionUtils.getUserId(), SessionUtils.getToken()))
                .handleResponse(new BaseTask.ResponseListener<ProgressDetialBean.DataBean>() {
                    @Override
                    public void onSuccess(ProgressDetialBean.DataBean result) {
                        recyclerView.setAdapter(new ProgressDetialeAdapter(ProgressDetialActivity.this,
                                result.getProcessDataOModelList(), result));
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    @Override
    public View getReplaceView() {
        // Null means the loading and empty states of BaseActivity cover the content below the
        // title bar.
        return null;
    }
}
