/*
 * Shows the signed-in user's seals as a vertical list and opens a web-view screen for the tapped
 * seal. init builds an adapter over the signetList field and then calls loadSignets. loadSignets
 * requests the list with the session's user id and token. On success the results are appended to
 * that same list and the adapter is notified. On failure, a null result or an empty list, a "暂无数据"
 * placeholder is shown, and clicking it reruns loadSignets.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvefen.base.lib.adapter.BaseRecyclerAdapter;
import com.solvefen.gz.gz_bean.respones.UserSignSealBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.gz.view.activity.GZWebViewSignetActivity;
import com.solvefen.sealsignbao.http.BaseTask;
import com.solvefen.sealsignbao.utils.SessionUtils;
import com.solvefen.sealsignbao.view.activity.base.BaseActivity;
import com.solvefen.sealsignbao.view.gz_adapter.SignSealAdapter;
import com.shgft.gzychb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的印章
 */
public class YinZhangListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.re_noqiye_data)
    RelativeLayout reNoqiyeData;

    /**
     * The adapter is given this same list instance, so appending to signetList and then calling
     * notifyDataSetChanged is what redraws the rows.
     */
    private SignSealAdapter adapter;
    private List<UserSignSealBean> signetList;

    @Override
    public int getLayoutId() {
        return R.layout.ying_zhang_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("印章管理");

        signetList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignSealAdapter(mActivity, signetList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UserSignSealBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                Intent intent = new Intent(mActivity, GZWebViewSignetActivity.class);
                // Position i indexes signetList directly, which matches the tapped row only
                // because the adapter renders this same list in the same order.
                intent.putExtra("signetId", signetList.get(i).getSignetId());
                startActivity(intent);
            }
        });

        loadSignets();
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * 加载印章列表
     */
    public void loadSignets() {
        // The loading state set here is undone by restore() at the start of every outcome path,
        // before the list or the placeholder is shown.
        showLoading();
        new BaseTask<>(mActivity, GZRServices.get(mActivity)
                .getMySignSealList(SessionUtils.getUserId(), SessionUtils.getToken()))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast checks only that data is a List, and the element types are not
                        // checked here; a payload of another type fails only once its elements are
                        // used as UserSignSealBean.
                        showSignets((List<UserSignSealBean>) data);
                    }

                    @Override
                    public void onFail() {
                        restore();
                        showEmptyClick("暂无数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadSignets();
                            }
                        });
                    }

                    public void showSignets(List<UserSignSealBean> data) {
                        restore();
                        // A null result and an empty list both end in the retry placeholder. Only
                        // a non-empty result adds rows, so the list is still empty whenever the
                        // placeholder's retry runs.
                        if (data != null) {
                            signetList.addAll(data);
                            adapter.notifyDataSetChanged();
                            if (signetList.size() <= 0) {
                                showEmptyClick("暂无数据", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadSignets();
                                    }
                                });
                            }
                        } else {
                            showEmptyClick("暂无数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadSignets();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Only the back image is routed here, and tapping it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
