/*
 * Binds each step of a business process into a list row and routes the row's continue button to
 * the next screen or request for the process's current sub-process. Rows that carry an order
 * detail show delivery controls; other rows show the continue button only while their business
 * state is "0". The click handler reads only the shared dataBean, never the row item, so every
 * row's button routes the same way, chosen by curProcessSubType and curProcessSubState. The
 * signing paths set sealStatus and usually show the shared progressDialog, fetch a signature
 * document, and measure one page image in loadSignPage. They then open the stamp or corporate
 * signing screen, passing that size and sealStatus, so both fields must be set before the open
 * methods read them.
 */
package com.solvefen.sealsignbao.view.gz_adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvefen.base.lib.adapter.CommonAdapter;
import com.solvefen.base.lib.adapter.base.ViewHolder;
import com.solvefen.base.lib.utils.CollectionUtils;
import com.solvefen.gz.gz_bean.request.GZBuyCDRDateBean;
import com.solvefen.gz.gz_bean.request.ZhiZhaoExpressBean;
import com.solvefen.gz.gz_bean.respones.FinalDataBean;
import com.solvefen.gz.gz_bean.respones.ProgressDetialBean;
import com.solvefen.gz.gz_bean.respones.SignProgressBaseBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.gz.view.activity.GZSignCorporateHtActivity;
import com.solvefen.gz.view.activity.GZSignStampActivity;
import com.solvefen.gz.view.activity.bank.GZBankAllEntInfoActivity;
import com.solvefen.gz.view.activity.bank.GZBankConfirmWaitActiviy;
import com.solvefen.gz.view.activity.bank.GZSelectBankActivity;
import com.solvefen.gz.view.activity.bank.GZSelectBankCardNumActivity;
import com.solvefen.gz.view.activity.fapiao.GZBuyShuiKongPanActivity;
import com.solvefen.gz.view.activity.fapiao.GZShuiKongWaitPayActivity;
import com.solvefen.gz.view.activity.gongshang.EntZhiZhaoExpressActivity;
import com.solvefen.gz.view.activity.seal.GZSealWaitPayActivity;
import com.solvefen.gz.view.activity.social.SocialDeclareParentActivity;
import com.solvefen.gz.view.activity.social.SocialSecurityBranchActivity;
import com.solvefen.sealsignbao.bean.eventbus.RefreshWaitMeEvent;
import com.solvefen.sealsignbao.bean.sign.SignatureDocumentPageBean;
import com.solvefen.sealsignbao.constants.Constants;
import com.solvefen.sealsignbao.http.BaseTask;
import com.solvefen.sealsignbao.http.Config;
import com.solvefen.sealsignbao.http.requestbase.RequestBean;
import com.solvefen.sealsignbao.utils.ImageUtils;
import com.solvefen.sealsignbao.utils.SessionUtils;
import com.solvefen.sealsignbao.utils.ToastHelper;
import com.solvefen.sealsignbao.utils.JsonUtils;
import com.solvefen.sealsignbao.view.activity.base.MyApplication;
import com.solvefen.sealsignbao.view.gz_activity.KeZhangActivity;
import com.solvefen.sealsignbao.view.gz_activity.UpZhengMingActivity;
import com.solvefen.sealsignbao.view.gz_activity.WebViewAddHeaderActivity;
import com.solvefen.sealsignbao.view.gz_activity.YingZhangActivity;
import com.solvefen.sealsignbao.widgets.dialog.ConfirmDialog;
import com.shgft.gzychb.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Each list element is one process step; the whole process, including the current sub-process used
 * for routing, comes in separately through the constructor.
 */
public class ProgressDetialeAdapter extends CommonAdapter<ProgressDetialBean.DataBean.ProcessDataOModelListBean> {


    /**
     * Whole process detail shared by all rows; the continue handler and every request method read
     * its current sub-process id, type and state from here.
     */
    public ProgressDetialBean.DataBean dataBean;

    /**
     * Passed as the target view to ImageUtils.loadImageSize whenever a signature page image is
     * measured.
     */
    @BindView(R.id.img_getwh)
    ImageView img_getwh;
    /**
     * Set in loadSignPage's size callbacks just before a signing screen opens, then read by
     * openStampActivity and openCorporateHtActivity.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Created lazily by showProgress and reused for every request; the request callbacks and
     * signing-screen openers dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the last non-null static data result from loadStaticData.
     */
    private FinalDataBean finalDataBean;
    /**
     * Set by each signing request method before its network call ("1", "2", "4" or "5"), and read
     * later when the signing screen opens, so it carries the value of the most recent request.
     */
    private String sealStatus;


    /**
     * Rows are inflated from jindu_detiale_item; dataBean is kept as is and is not copied per row.
     */
    public ProgressDetialeAdapter(Context context, List<ProgressDetialBean.DataBean.ProcessDataOModelListBean> mDatas, ProgressDetialBean.DataBean dataBean) {
        super(context, R.layout.jindu_detiale_item, mDatas);
        this.dataBean = dataBean;
    }

    /**
     * Fills one row: a delivery branch for steps with an order detail, a continue branch
     * otherwise, then the shared texts and the continue listener.
     */
    @Override
    public void convert(ViewHolder holder, final ProgressDetialBean.DataBean.ProcessDataOModelListBean item, int position) {

        // In the delivery branch the continue button is always hidden and the inactive dot is
        // used, whatever the business state.
        if (item.getOrderDetail() != null) {


            final ZhiZhaoExpressBean orderDetail = item.getOrderDetail();
            // The express button appears only when lock status is exactly "0"; null or any other
            // value hides it.
            if ("0".equals(item.getOrderDetail().getLockStatus())) {
                holder.setVisibility(R.id.tv_express, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_express, View.GONE);
            }


            // A toodId that is null or the literal text "null" counts as missing and hides the
            // delivery info.
            if (!"null".equals(item.getOrderDetail().getToodId()) && item.getOrderDetail().getToodId() != null) {
                holder.setVisibility(R.id.tv_express_info, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_express_info, View.GONE);
            }


            holder.setVisibility(R.id.tv_jixu, View.GONE);
            holder.setImageResource(R.id.im_pot_01, R.mipmap.gz_progesss_pot_no);
            // The toodId is read again from the item when the button is clicked, not captured as a
            // value here.
            holder.setOnClickListener(R.id.tv_express, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(
                            new Intent(mContext, EntZhiZhaoExpressActivity.class).putExtra("toodId",
                                    item.getOrderDetail().getToodId())

                    );

                }
            });
            // Distribution type "1" shows only the self-pickup line; any other value, null
            // included, shows the courier block, where null recipient, number, address or order
            // fields print as "null" through string concatenation.
            if ("1".equals(orderDetail.getDistributionType())) {
                holder.setText(R.id.tv_express_info, "配送方式: 上门自取");
            } else {
                holder.setText(R.id.tv_express_info, "配送方式: 快递配送\n" +
                        "配送信息:\n" +
                        orderDetail.getOrderRecipienterName() + "  " + orderDetail.getOrderRecipienterNumber() + "\n" +
                        orderDetail.getOrderAddress() + "\n" +
                        orderDetail.getOrderType() + ":  " + orderDetail.getOrderId()

                );

            }

        } else {
            // Without an order detail, both delivery views are hidden before the continue state is
            // decided.
            holder.setVisibility(R.id.tv_express, View.GONE);
            holder.setVisibility(R.id.tv_express_info, View.GONE);

            // Business state "0" shows the continue button with the active dot image; any other
            // value, including null, hides it and shows the inactive dot.
            if ("0".equals(item.getProcessBusinessState())) {
                holder.setVisibility(R.id.tv_jixu, View.VISIBLE);
                holder.setImageResource(R.id.im_pot_01, R.mipmap.gz_progesss_pot);
            } else {
                holder.setVisibility(R.id.tv_jixu, View.GONE);
                holder.setImageResource(R.id.im_pot_01, R.mipmap.gz_progesss_pot_no);
            }

        }

        // The "" + prefix renders a null field as the text "null" instead of failing in setText.
        holder.setText(R.id.tv_title, "" + item.getProcessState());
        holder.setText(R.id.tv_tongguo, "" + item.getProcessData());
        holder.setText(R.id.tv_time, "" + item.getResultTime());

        // Bound on every row, but the handler uses only dataBean, so pressing continue on any row
        // starts the same action.
        holder.setOnClickListener(R.id.tv_jixu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before routing so later screens can read it from the session; a null
                // operator type is stored as "null".
                SessionUtils.setOperatorType("" + dataBean.getOperatorType());


                // The sub-type checks are separate ifs, but each compares against a different
                // single value, so at most one block runs per click; sub-type "1" reacts only to
                // states 5, 6 and 15 by opening the web view at Config.URL plus the SSO path.
                if ("1".equals(dataBean.getCurProcessSubType())) {
                    if ("5".equals(dataBean.getCurProcessSubState()) || "6".equals(dataBean.getCurProcessSubState()) ||
                            "15".equals(dataBean.getCurProcessSubState())) {

                        Intent intent = new Intent(getContext(), WebViewAddHeaderActivity.class);
                        intent.putExtra("webtitle", "企业开办");
                        intent.putExtra("webUrl", Config.URL + "thirdcas/ssoZxSystem");
                        getContext().startActivity(intent);
                    }

                }

                // Sub-type "2" first stores the branch flag from processSubMpsOModel, which must
                // be non-null here; any value other than "Y", including null, stores false.
                if ("2".equals(dataBean.getCurProcessSubType())) {
                    if ("Y".equals(dataBean.getProcessSubMpsOModel().getIsbranch()))
                        SessionUtils.setBranch(true);
                    else
                        SessionUtils.setBranch(false);

                    // State 0 opens KeZhangActivity with kezh_or_shwu set to "0".
                    if ("0".equals(dataBean.getCurProcessSubState())) {
                        Intent intent = new Intent(getContext(), KeZhangActivity.class);

                        intent.putExtra("kezh_or_shwu", "0");

                        getContext().startActivity(intent);

                    } else if ("1".equals(dataBean.getCurProcessSubState())) {
                        // State 1 opens nothing directly; loadStaticData opens YingZhangActivity
                        // once the static data arrives.
                        loadStaticData();

                    } else if ("2".equals(dataBean.getCurProcessSubState())) {

                        // State 2 passes the stamp bill cost as the price, so getStampBillOModel
                        // must be non-null in this state.
                        Intent intent = new Intent(getContext(), GZSealWaitPayActivity.class);
                        intent.putExtra("price", dataBean.getStampBillOModel().getCost() + "");
                        intent.putExtra("curprocesssubid", dataBean.getCurProcessSub() + "");

                        getContext().startActivity(intent);
                    } else if ("5".equals(dataBean.getCurProcessSubState())) {
                        // State 5 on a branch opens the proof-upload screen; otherwise the
                        // operator type picks the request, for example "0" leads to
                        // loadAgencyApplications and the stamp screen, "1" to loadCorporateHt and
                        // the stamp screen, and anything else, null included, to
                        // loadCorporateHtFromAgency and the corporate signing screen.
                        if ("Y".equals(dataBean.getProcessSubMpsOModel().getIsbranch())) {
                            Intent intent = new Intent(getContext(), UpZhengMingActivity.class);
                            intent.putExtra("progressId", dataBean.getCurProcessSub());
                            intent.putExtra("kezh_or_shwu", "0");
                            getContext().startActivity(intent);
                        } else {

                            if ("0".equals(dataBean.getOperatorType())) {
                                loadAgencyApplications();
                            } else if ("1".equals(dataBean.getOperatorType())) {
                                loadCorporateHt();
                            } else {
                                loadCorporateHtFromAgency();
                            }
                        }
                    } else if ("6".equals(dataBean.getCurProcessSubState())) {
                        // State 6 uses the same operator-type dispatch as state 5 but with no
                        // branch check.
                        if ("0".equals(dataBean.getOperatorType())) {
                            loadAgencyApplications();
                        } else if ("1".equals(dataBean.getOperatorType())) {
                            loadCorporateHt();
                        } else {
                            loadCorporateHtFromAgency();
                        }

                    } else if ("9".equals(dataBean.getCurProcessSubState())) {

                        // State 9 always uses the agency corporate document, whatever the operator
                        // type.
                        loadCorporateHtFromAgency();
                    }
                }

                if ("3".equals(dataBean.getCurProcessSubType())) {
                    //税务

                    if ("Y".equals(dataBean.getProcessSubTexOModel().getIsbranch()))
                        SessionUtils.setBranch(true);
                    else
                        SessionUtils.setBranch(false);

                    // State 0 asks a confirm question; the positive answer calls
                    // purchaseTaxControl and the negative one calls applyInvoice, both with the
                    // current sub-process id.
                    if ("0".equals(dataBean.getCurProcessSubState())) {

                        ConfirmDialog.show(mContext, "是否需要在线购买税控盘？", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onNegative() {
                                applyInvoice(dataBean.getCurProcessSub());
                            }

                            @Override
                            public void onPositive() {
                                purchaseTaxControl(dataBean.getCurProcessSub());
                            }
                        });
                    } else if ("16".equals(dataBean.getCurProcessSubState())) {
                        // State 16 goes straight to the tax-control purchase screen without a
                        // request.
                        Intent intent = new Intent(getContext(), GZBuyShuiKongPanActivity.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        getContext().startActivity(intent);

                    } else if ("17".equals(dataBean.getCurProcessSubState())) {

                        //支付税控盘费用
                        final GZBuyCDRDateBean taxCostIModel = dataBean.getTaxCostIModel();
                        // State 17 writes the current sub-process id into dataBean's own tax-cost
                        // model and then serialises it to JSON for the payment screen; when the
                        // model is null, nothing happens.
                        if (taxCostIModel != null) {
                            taxCostIModel.setProcessSubTax(dataBean.getCurProcessSub());
                            getContext().startActivity(
                                    new Intent(mContext, GZShuiKongWaitPayActivity.class)
                                            .putExtra(Constants.EXTRA_DATA, JsonUtils.toJson(taxCostIModel))
                            );
                        }
                    } else if ("18".equals(dataBean.getCurProcessSubState())) {

                        // State 18 opens the tax SSO web page, the same page applyInvoice reaches
                        // after a refresh.
                        Intent intent = new Intent(getContext(), WebViewAddHeaderActivity.class);
                        intent.putExtra("webtitle", "企业开办");
                        intent.putExtra("webUrl", Config.URL + "thirdcas/ssoTaxSystem");
                        getContext().startActivity(intent);

                    }


                }

                // The bank branch flag comes from processBankOModel, which must be non-null for
                // sub-type "4".
                if ("4".equals(dataBean.getCurProcessSubType())) {
                    //银行

                    if ("Y".equals(dataBean.getProcessBankOModel().getIsbranch()))
                        SessionUtils.setBranch(true);
                    else
                        SessionUtils.setBranch(false);

                    // States 0 and 1 open bank selection with the legal person name, process id,
                    // sub-process id and organization name; processSubAicOModel must be non-null,
                    // and a null lawname is sent as "null".
                    if ("0".equals(dataBean.getCurProcessSubState()) || "1".equals(dataBean.getCurProcessSubState())) {
                        Intent intent = new Intent(getContext(), GZSelectBankActivity.class);
                        intent.putExtra("farenName", dataBean.getProcessSubAicOModel().getLawname() + "");
                        intent.putExtra("ProcessId", dataBean.getId() + "");
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");

                        intent.putExtra("subProcessEntName", dataBean.getOrganizationName());
                        getContext().startActivity(intent);
                    } else if ("5".equals(dataBean.getCurProcessSubState())) {
                        // State 5 opens the same bank selection screen with the same extras,
                        // differing only by an added curProcessSubState extra of "5".
                        Intent intent = new Intent(getContext(), GZSelectBankActivity.class);
                        intent.putExtra("farenName", dataBean.getProcessSubAicOModel().getLawname() + "");
                        intent.putExtra("ProcessId", dataBean.getId() + "");
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        intent.putExtra("subProcessEntName", dataBean.getOrganizationName());
                        intent.putExtra("curProcessSubState", "5");
                        getContext().startActivity(intent);
                    } else if ("3".equals(dataBean.getCurProcessSubState())) {
                        //选择银行账号数量
                        Intent intent = new Intent(getContext(), GZSelectBankCardNumActivity.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        intent.putExtra("subProcessEntName", dataBean.getOrganizationName());
                        getContext().startActivity(intent);
                    } else if ("11".equals(dataBean.getCurProcessSubState())) {

                        // State 11 has no screen of its own; submitBankApplication requests the
                        // document and ends in the corporate signing screen.
                        submitBankApplication();
                    } else if ("2".equals(dataBean.getCurProcessSubState())) {
                        // State 2 opens the bank confirmation waiting screen with only the
                        // sub-process id.
                        Intent intent = new Intent(getContext(), GZBankConfirmWaitActiviy.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        getContext().startActivity(intent);
                    }

                }

                if ("5".equals(dataBean.getCurProcessSubType())) {
                    //社会保险

                    if ("Y".equals(dataBean.getProcessSocSecOModel().getIsbranch()))
                        SessionUtils.setBranch(true);
                    else
                        SessionUtils.setBranch(false);

                    if ("0".equals(dataBean.getCurProcessSubState())) {
                        Intent intent = new Intent(getContext(), SocialSecurityBranchActivity.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        getContext().startActivity(intent);
                    } else if ("1".equals(dataBean.getCurProcessSubState())) {

                        Intent intent = new Intent(getContext(), SocialDeclareParentActivity.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        getContext().startActivity(intent);
                    } else if ("2".equals(dataBean.getCurProcessSubState())) {
                        Intent intent = new Intent(getContext(), SocialDeclareParentActivity.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        getContext().startActivity(intent);

                    } else if ("5".equals(dataBean.getCurProcessSubState())) {
                        Intent intent = new Intent(getContext(), SocialSecurityBranchActivity.class);
                        intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                        getContext().startActivity(intent);
                    }

                }

            }
        });

    }

    /**
     * Requests the bank application document and opens the corporate signing screen (isCenter
     * true) with sealStatus "5". The dialog is dismissed on failure, on an empty document list, or
     * when the signing screen opens.
     */
    private void submitBankApplication() {

        // Set before the request because the signing screen reads the field only after the
        // asynchronous response and image measurement finish.
        sealStatus = "5";

        showProgress("正在请求数据...", null);
        RequestBean requestBean = new RequestBean("1.0.0", true);

        // The sub-process id is sent as text, so a null id is sent as "null".
        requestBean.map.put("subProcessId", dataBean.getCurProcessSub() + "");

        new BaseTask<SignProgressBaseBean>(getContext(),
                GZRServices.get(getContext()).saveBankZHYWSQS(requestBean.map, SessionUtils.getUserId() + "", SessionUtils.getToken() + "")
        ).handleResponse(new BaseTask.ResponseListener<SignProgressBaseBean>() {
            @Override
            public void onSuccess(SignProgressBaseBean result) {

                handleSignResult(result);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            // Assumes a non-null result; a missing document object and an empty page list are both
            // treated as nothing to sign.
            private void handleSignResult(SignProgressBaseBean result) {
                if (result.gettSignatureDocumentAndFilesVo() == null ||
                        CollectionUtils.isEmpty(result.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList())) {
                    progressDialog.dismiss();
                    return;
                }
                // Passing true makes loadSignPage end in openCorporateHtActivity rather than the
                // stamp screen.
                loadSignPage(result, true);

            }
        });

    }

    /**
     * Requests a replacement sub-process id for the given one and, on success, fills an intent for
     * the bank enterprise-info screen with it and the organization name; failure has no handler
     * body.
     */
    private void startBankEntInfo(String subProcessId) {

        // Uses mContext directly, while the other requests use getContext().
        new BaseTask<String>(mContext,
                GZRServices.get(mContext).getNewSubProcessId(subProcessId, SessionUtils.getUserId() + "", SessionUtils.getToken() + "")
        ).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {

                handleSubProcessId(result);

            }

            private void handleSubProcessId(String result) {
                Intent intent = new Intent(getContext(), GZBankAllEntInfoActivity.class);
                intent.putExtra("subProcessId", result);
                intent.putExtra("subProcessEntName", dataBean.getOrganizationName());
            }

            @Override
            public void onFail() {
            }
        });


    }

    /**
     * Shows no progress dialog; a failed request only shows a toast, and a null success result
     * opens nothing.
     */
    private void loadStaticData() {

        new BaseTask<FinalDataBean>(getContext(),
                GZRServices.get(getContext()).gz_jingtaidata(SessionUtils.getUserId() + "", SessionUtils.getToken() + "")
        ).handleResponse(new BaseTask.ResponseListener<FinalDataBean>() {
            @Override
            public void onSuccess(FinalDataBean result) {

                handleStaticData(result);
            }

            // Stores the result in finalDataBean and then opens YingZhangActivity, with the bundle
            // carrying it as a serializable.
            private void handleStaticData(FinalDataBean result) {
                if (result != null) {
                    finalDataBean = result;


                    Intent intent = new Intent(getContext(), YingZhangActivity.class);
                    Bundle bundle=new Bundle();
                    if (finalDataBean != null) {
                        bundle.putSerializable("FinalDataBean", finalDataBean);
                    }
                    // The four enterprise id keys are always sent empty; only processId carries
                    // the current sub-process id.
                    bundle.putString("qiye_Id", "");
                    bundle.putString("qiyeProcess_Id", "");
                    bundle.putString("qiyeSubProcess_Id", "");
                    bundle.putString("shouli_dwid", "");

                    bundle.putString("processId", dataBean.getCurProcessSub() + "");
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onFail() {

                ToastHelper.getInstance().showToast(getContext(), "获取静态数据失败");
            }
        });

    }

    /**
     * Requests the agency application document with sealStatus "2" and, when pages exist, opens
     * the stamp screen (isCenter false).
     */
    private void loadAgencyApplications() {

        sealStatus = "2";

        showProgress("正在请求中..", null);
        RequestBean requestBean = new RequestBean("1.0.0", true);

        requestBean.map.put("subProcessId", dataBean.getCurProcessSub() + "");

        new BaseTask<SignProgressBaseBean>(getContext(),
                GZRServices.get(getContext()).getAgencyApplications(requestBean.map, SessionUtils.getUserId() + "", SessionUtils.getToken() + "")
        ).handleResponse(new BaseTask.ResponseListener<SignProgressBaseBean>() {
            @Override
            public void onSuccess(SignProgressBaseBean result) {

                handleSignResult(result);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleSignResult(SignProgressBaseBean result) {
                if (result.gettSignatureDocumentAndFilesVo() == null ||
                        CollectionUtils.isEmpty(result.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList())) {
                    progressDialog.dismiss();
                    return;
                }

                loadSignPage(result, false);
            }
        });

    }

    /**
     * Like loadAgencyApplications but fetches the corporate document from the agency endpoint and
     * ends in the corporate signing screen (isCenter true).
     */
    private void loadCorporateHtFromAgency() {

        sealStatus = "2";

        showProgress("正在请求中..", null);
        RequestBean requestBean = new RequestBean("1.0.0", true);

        requestBean.map.put("subProcessId", dataBean.getCurProcessSub() + "");
        // The token goes into the request map as well as into the separate token argument of the
        // call.
        requestBean.map.put("token", SessionUtils.getToken());

        new BaseTask<SignProgressBaseBean>(getContext(),
                GZRServices.get(getContext()).getCorporateHtFromAgency(requestBean.map, SessionUtils.getUserId(), SessionUtils.getToken())
        ).handleResponse(new BaseTask.ResponseListener<SignProgressBaseBean>() {
            @Override
            public void onSuccess(SignProgressBaseBean result) {
                handleSignResult(result);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleSignResult(SignProgressBaseBean result) {
                if (result.gettSignatureDocumentAndFilesVo() == null ||
                        CollectionUtils.isEmpty(result.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList())) {
                    progressDialog.dismiss();
                    return;
                }

                loadSignPage(result, true);
            }
        });

    }


    /**
     * Requests the corporate document with sealStatus "1" and ends in the stamp screen; it shows
     * no progress dialog, and a failure or an empty page list leaves the screen unchanged.
     */
    private void loadCorporateHt() {
        sealStatus = "1";

        RequestBean requestBean = new RequestBean("1.0.0", true);

        requestBean.map.put("subProcessId", dataBean.getCurProcessSub() + "");
        requestBean.map.put("token", SessionUtils.getToken());

        new BaseTask<SignProgressBaseBean>(getContext(),
                GZRServices.get(getContext()).getCorporateHt(requestBean.map, SessionUtils.getUserId() + "", SessionUtils.getToken() + "")
        ).handleResponse(new BaseTask.ResponseListener<SignProgressBaseBean>() {
            @Override
            public void onSuccess(SignProgressBaseBean result) {
                handleSignResult(result);
            }

            @Override
            public void onFail() {
            }

            private void handleSignResult(SignProgressBaseBean result) {
                if (result.gettSignatureDocumentAndFilesVo() == null ||
                        CollectionUtils.isEmpty(result.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList())) {
                    return;
                }
                loadSignPage(result, false);
            }
        });
    }

    // Loads the first page image to get its size, then opens the signing screen
    private void loadSignPage(final SignProgressBaseBean picbean, final boolean isCenter) {
        List<SignatureDocumentPageBean> pages = picbean.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList();
        for (SignatureDocumentPageBean pageBean : pages) {
            if (!TextUtils.isEmpty(pageBean.getPreSignedPagePath())) {
                String pagePath = pageBean.getPreSignedPagePath();

                // Measurement is asynchronous, so the loop breaks right after starting it and the
                // screen opens later from the callback.
                ImageUtils.loadImageSize(getContext(), pagePath, img_getwh, new ImageUtils.SizeCallback() {
                    @Override
                    public void onFailed() {
                        // On a failed image load only the dialog closes, and no signing screen
                        // opens.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSizeReady(int width, int height) {

                        // A zero or negative width or height opens nothing.
                        if (height > 0 && width > 0) {
                            // Stored in fields because both open methods read imageWidth and
                            // imageHeight from the adapter, not from parameters.
                            imageWidth = width;
                            imageHeight = height;

                            if (isCenter) {
                                openCorporateHtActivity(picbean);
                            } else {
                                openStampActivity(picbean);
                            }
                        }
                    }

                });

                break;
            } else if (!TextUtils.isEmpty(pageBean.getPostSignedPagePath())) {
                String posPage = pageBean.getPostSignedPagePath();
                ImageUtils.loadImageSize(getContext(), posPage, img_getwh, new ImageUtils.SizeCallback() {
                    @Override
                    public void onFailed() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSizeReady(int width, int height) {

                        if (width > 0 && height > 0) {
                            imageWidth = width;
                            imageHeight = height;

                            if (isCenter) {
                                openCorporateHtActivity(picbean);
                            } else {
                                openStampActivity(picbean);
                            }
                        }

                    }

                });

                break;
            }
        }
    }

    /**
     * Null-checks the dialog because loadCorporateHt reaches this path without calling
     * showProgress.
     */
    private void openStampActivity(SignProgressBaseBean picbean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        Intent intent = new Intent(getContext(), GZSignStampActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("picbean", picbean);
        // The size travels as strings, for example 1240 by 1754 becomes "1240" and "1754".
        bundle.putString("imageWidth", imageWidth + "");
        bundle.putString("imageHeight", imageHeight + "");
        // sealStatus is added only when non-empty; it holds whatever the last request method set.
        if (!TextUtils.isEmpty(sealStatus)) {
            bundle.putString("sealStatus", sealStatus);
        }
        intent.putExtras(bundle);

        getContext().startActivity(intent);
    }

    private void openCorporateHtActivity(SignProgressBaseBean picbean) {
        // Dismissed without a null check; every caller that passes isCenter true has called
        // showProgress before its request.
        progressDialog.dismiss();

        Intent intent = new Intent(mContext, GZSignCorporateHtActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("picbean", picbean);
        bundle.putString("imageWidth", imageWidth + "");
        bundle.putString("imageHeight", imageHeight + "");
        if (!TextUtils.isEmpty(sealStatus)) {
            bundle.putString("sealStatus", sealStatus);
        }

        intent.putExtras(bundle);

        // The refresh event is posted and MyApplication.exit is called before the signing screen
        // starts, from mContext.
        EventBus.getDefault().post(new RefreshWaitMeEvent());

        MyApplication.getInstance().exit();

        mContext.startActivity(intent);
    }

    /**
     * Tax counterpart of loadAgencyApplications: sealStatus "4", the tax agency endpoint, and the
     * stamp screen.
     */
    private void loadTaxAgencyApplications() {

        sealStatus = "4";

        showProgress("正在请求中..", null);
        RequestBean requestBean = new RequestBean("1.0.0", true);

        requestBean.map.put("subProcessId", dataBean.getCurProcessSub() + "");

        new BaseTask<SignProgressBaseBean>(getContext(),
                GZRServices.get(getContext()).getAgencyApplications_SW(requestBean.map, SessionUtils.getUserId(), SessionUtils.getToken())
        ).handleResponse(new BaseTask.ResponseListener<SignProgressBaseBean>() {
            @Override
            public void onSuccess(SignProgressBaseBean result) {
                handleSignResult(result);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleSignResult(SignProgressBaseBean result) {
                if (result.gettSignatureDocumentAndFilesVo() == null ||
                        CollectionUtils.isEmpty(result.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList())) {
                    progressDialog.dismiss();
                    return;
                }

                loadSignPage(result, false);
            }
        });

    }

    /**
     * Tax counterpart of loadCorporateHtFromAgency: sealStatus "4", the tax endpoint, and the
     * corporate signing screen.
     */
    private void loadTaxCorporateHtFromAgency() {

        sealStatus = "4";

        showProgress("正在请求中..", null);
        RequestBean requestBean = new RequestBean("1.0.0", true);

        requestBean.map.put("subProcessId", dataBean.getCurProcessSub() + "");
        requestBean.map.put("token", SessionUtils.getToken());

        new BaseTask<SignProgressBaseBean>(getContext(),
                GZRServices.get(getContext()).getCorporateHtFromAgency_SW(requestBean.map, SessionUtils.getUserId(), SessionUtils.getToken())
        ).handleResponse(new BaseTask.ResponseListener<SignProgressBaseBean>() {
            @Override
            public void onSuccess(SignProgressBaseBean result) {
                handleSignResult(result);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }

            private void handleSignResult(SignProgressBaseBean result) {
                if (result.gettSignatureDocumentAndFilesVo() == null ||
                        CollectionUtils.isEmpty(result.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList())) {
                    progressDialog.dismiss();
                    return;
                }

                loadSignPage(result, true);
            }
        });

    }


    /**
     * The dialog stays up after success until refreshProgress finishes, which then dismisses it
     * and opens the tax SSO page because false is passed.
     */
    private void applyInvoice(final String subProcessId) {
        //申请发票
        showProgress("正在请求中..", null);
        new BaseTask<Object>(getContext(),
                GZRServices.get(getContext()).applyFapiao(subProcessId, SessionUtils.getUserId(), SessionUtils.getToken())
        ).handleResponse(new BaseTask.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                refreshProgress(false);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }
        });

    }

    //在线购买税控盘
    private void purchaseTaxControl(final String subProcessId) {
        // The request uses the subProcessId argument while the opened screen reads dataBean's
        // current sub-process; the only caller passes that same value.
        showProgress("正在请求中..", null);

        new BaseTask<Object>(getContext(),
                GZRServices.get(getContext()).buyShuiKong(subProcessId, SessionUtils.getUserId(), SessionUtils.getToken())
        ).handleResponse(new BaseTask.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                //申购成功 -- 跳转页面
                progressDialog.dismiss();
                Intent intent = new Intent(getContext(), GZBuyShuiKongPanActivity.class);
                intent.putExtra("subProcessId", dataBean.getCurProcessSub() + "");
                getContext().startActivity(intent);
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 显示加载框
     *
     * @param message
     */
    public void showProgress(String message,
                             DialogInterface.OnCancelListener onCancelListener) {
        // Any exception from creating or showing the dialog is caught and printed, so callers
        // continue with their request either way.
        try {
            // The dialog is created once per adapter; the cancel listener is attached only on that
            // first call, and listeners passed later are ignored.
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCanceledOnTouchOutside(false);

                progressDialog.setOnCancelListener(onCancelListener);
            }

            // A null or empty message keeps the previous message text.
            if (!TextUtils.isEmpty(message)) {
                progressDialog.setMessage(message);
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads the process detail by dataBean's id; the result supplies only the sub-process id and
     * organization name for the next screen, and dataBean itself is not replaced.
     */
    private void refreshProgress(final boolean isTaxControl) {

        new BaseTask<ProgressDetialBean.DataBean>(mContext,
                GZRServices.get(mContext).getMainProgress_detial(dataBean.getId(), SessionUtils.getUserId() + "", SessionUtils.getToken() + "")
        ).handleResponse(new BaseTask.ResponseListener<ProgressDetialBean.DataBean>() {
            @Override
            public void onSuccess(ProgressDetialBean.DataBean result) {
                handleProgressDetail(result);
            }

            private void handleProgressDetail(ProgressDetialBean.DataBean result) {
                progressDialog.dismiss();

                if (isTaxControl) {
                    Intent intent = new Intent(getContext(), GZBuyShuiKongPanActivity.class);
                    // In the tax-control branch the legal person name still comes from the old
                    // dataBean, while the ids come from the refreshed result.
                    intent.putExtra("farenName", dataBean.getProcessSubAicOModel().getLawname() + "");
                    intent.putExtra("ProcessId", dataBean.getId() + "");
                    intent.putExtra("subProcessId", result.getCurProcessSub() + "");

                    intent.putExtra("subProcessEntName", result.getOrganizationName());
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), WebViewAddHeaderActivity.class);
                    intent.putExtra("webtitle", "企业开办");
                    intent.putExtra("webUrl", Config.URL + "thirdcas/ssoTaxSystem");
                    getContext().startActivity(intent);

                }

            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
            }
        });
    }

}
