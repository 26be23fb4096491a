/*
 * Collects a stamp order for one step of an application flow: which stamp kinds and how many of
 * each, a material, a carving point and a pickup method. It then saves the order and opens the
 * prepayment screen. init reads process ids and a serialized FinalDataBean from the intent, builds
 * the stamp-type map, the material list and the two carving-point lists, and shows the rows whose
 * type label the server offered. Click handlers change per-kind counters stored as TextView text,
 * and updateTotal re-sums them. The bottom-sheet wheel, the material screen's result and an
 * EventBus AddressBean fill the choice fields. On next, collectStampCounts, the checks, saveStamps
 * and mapStampTypesToCodes run in that order.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvefen.gz.gz_bean.base.KeyValuesBean;
import com.solvefen.gz.gz_bean.respones.AddressBean;
import com.solvefen.gz.gz_bean.respones.FinalDataBean;
import com.solvefen.gz.gz_bean.respones.Step1SaveBean;
import com.solvefen.gz.gz_bean.respones.Step2SaveBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.gz.view.activity.LocationAddrActivity;
import com.solvefen.sealsignbao.http.BaseTask;
import com.solvefen.sealsignbao.utils.SessionUtils;
import com.solvefen.sealsignbao.utils.ToastHelper;
import com.solvefen.sealsignbao.utils.JsonUtils;
import com.solvefen.sealsignbao.view.activity.base.BaseActivity;
import com.solvefen.sealsignbao.view.activity.base.MyApplication;
import com.solvefen.sealsignbao.view.gz_view.WheelView;
import com.solvefen.sealsignbao.widgets.dialog.ConfirmDialog;
import com.shgft.gzychb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YingZhangActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;//标题

    @BindView(R.id.tv_cw_num)//cw 财务
    TextView tvCwNum;
    @BindView(R.id.tv_ht)//合同
            TextView tvHt;
    @BindView(R.id.tv_fp)//发票
    TextView tvFp;
    @BindView(R.id.tv_gongji)//共计
    TextView tvGongji;
    @BindView(R.id.tv_shop)//刻章点
    TextView tvShop;
    @BindView(R.id.tv_shuohuo)//收货信息
    TextView tvShuohuo;
    @BindView(R.id.tv_fujin)//附近
            TextView tv_fujin;


    @BindView(R.id.im_01)//法定名称章
    ImageView im01;
    @BindView(R.id.im_02)
    ImageView im02;
    @BindView(R.id.im_03)//cw 财务
    ImageView im03;
    @BindView(R.id.im_04)//cw 财务
    ImageView im04;

    @BindView(R.id.tv_next)//下一步
            TextView tvNext;
    @BindView(R.id.re_shop)
    RelativeLayout reShop;
    @BindView(R.id.re_kuaidi_way)
    RelativeLayout reKuaidiWay;


    /**
     * Replaced on every onViewClicked call, so onClick always reads the wheel of the newest bottom
     * sheet.
     */
    private WheelView pickerView;
    private BottomSheetDialog bottomDialog;
    /**
     * Tells onClick which field a wheel confirmation fills: 0 is the carving point, 1 is the
     * pickup method, 2 is the material.
     */
    private int pickMode=0;

    private String  qiyeId;//企业id
    private String  qiyeProcessId;//企业申请流程id
    private String  qiyeSubProcessId;//企业申请子流程id
    private String  shouli_dwid;//所选受理点id
    /**
     * Sent both as the id inside the step-two bean and as the id argument of the save call.
     */
    private String  processId;//进行中的流程id

    private String  caizhiType;//材质id
    private String  caizhiName;//材质name
    private int  caizhiPot;//材质位置
    @BindView(R.id.re_mingcheng)
    RelativeLayout reMingcheng;
    @BindView(R.id.im_05)
    ImageView im05;
    @BindView(R.id.im_06)
    ImageView im06;
    @BindView(R.id.tv_fzr_num)//负责人
            TextView tvFzrNum;
    @BindView(R.id.tv_dbr_num)//代表人
            TextView tvDbrNum;
    @BindView(R.id.tv_cw)//财务
            TextView tvCw;
    @BindView(R.id.tv_fd)//法定名称
            TextView tvFd;
    @BindView(R.id.tv_dbr)//代表人
            TextView tvDbr;

    @BindView(R.id.tv_fzr)//负责人
            TextView tvFzr;
    @BindView(R.id.tv_qita)//其他
            TextView tvQita;
    @BindView(R.id.tv_qita_desc)//其他
            TextView tvQtDes;
    @BindView(R.id.tv_qt_num)//其他数量
            TextView tvQtNum;


    @BindView(R.id.tv_fp_num)
    TextView tvFpNum;
    @BindView(R.id.tv_fd_num)
    TextView tvFdNum;
    @BindView(R.id.tv_ht_num)
    TextView tvHtNum;
    @BindView(R.id.re_fapiao)
    RelativeLayout reFapiao;
    @BindView(R.id.re_hetong)
    RelativeLayout reHetong;
    @BindView(R.id.re_daibiaoren)
    RelativeLayout reDaibiaoren;
    @BindView(R.id.re_qita)
    RelativeLayout reQita;
    @BindView(R.id.re_fuzeren)
    RelativeLayout reFuzeren;
    @BindView(R.id.im_07)//合同
            ImageView im07;
    @BindView(R.id.im_08)//合同
            ImageView im08;

    @BindView(R.id.im_11)//其他
            ImageView im11;
    @BindView(R.id.im_12)//其他
            ImageView im12;
    @BindView(R.id.im_13)
            ImageView im13;
    @BindView(R.id.im_14)
            ImageView im14;
    @BindView(R.id.im_15)
            ImageView im15;

    @BindView(R.id.im_17)//财务负责人
            ImageView im17;
    @BindView(R.id.im_18)//财务负责人
            ImageView im18;
    @BindView(R.id.img_back)//返回
            ImageView imgBack;

    @BindView(R.id.im_09)//代表人
            ImageView im09;
    @BindView(R.id.im_10)//代表人
            ImageView im10;
    @BindView(R.id.tv_lingqu)//领取方式
            TextView tvLingqu;
    @BindView(R.id.re_lingqu)//领取方式
            RelativeLayout reLingqu;
    @BindView(R.id.re_caizhi)//材质
            RelativeLayout reCaizhi;
    @BindView(R.id.tv_caizhi)//材质
            TextView tvCaizhi;
    @BindView(R.id.re_caiwu)//财务
            RelativeLayout reCaiwu;
    /**
     * Index into materials that saveStamps and its success callback use for price, material id and
     * description; it starts at 0 and is overwritten by the material screen's result.
     */
    private  int  selectedMaterialIndex;//选中材质位置
    /**
     * Handed on unchanged to the material screen, so both screens read the same combobox data.
     */
    private  FinalDataBean  finalData;//用来接受前一个界面传递数据的
    private  List<FinalDataBean.ComboboxBean.MaterialBean>   materials;
    private  List<KeyValuesBean>   locateItems;//附近刻章点列表
    private  List<String>   nearbyShopNames;//附近刻章点列表名
    private  List<FinalDataBean.ComboboxBean.LocateStampBean>   locateStamps;//刻章点数据
    private  String  locateId;//选中刻章点id
    private Step2SaveBean   step2Bean;//保存
    /**
     * Filled only by onEventUpdateData and sent only when the pickup method is courier delivery.
     */
    private  String   goodsId;//收货地址id
    private  String  allAddr;//详细地址
    private  int   spareCounter;

    /**
     * Rebuilt from the counters on each next tap; after mapStampTypesToCodes its stamp types hold
     * numeric codes instead of labels.
     */
    private List<Step2SaveBean.StampCountBean>   stampCounts =new ArrayList<>();//印章数量列表
    /**
     * Keyed by the stamp type id as a string, with the label as the value; only the values are
     * queried, to decide which rows to show.
     */
    private  Map<String,   String>  stampTypeMap ;//章种类

    private  List<String> materialDescriptions;//材质名称


    @Override
    public int getLayoutId() {
        return  R.layout.yingzhang;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("选择印章");
        locateItems=new ArrayList<>();

        // Adds this screen to MyApplication, whose exit() the back icon's confirmation calls
        // before finishing.
        MyApplication.getInstance().addActivity(this);

        // The extras bundle must exist; a launch without extras fails on the first getString.
        Bundle    bundle  = getIntent().getExtras();
        qiyeId =bundle.getString("qiye_Id");
        qiyeProcessId =    bundle.getString("qiyeProcess_Id");
        qiyeSubProcessId =bundle.getString("qiyeSubProcess_Id");
        shouli_dwid =bundle.getString("shouli_dwid");
        processId =bundle.getString("processId");
        stampTypeMap = new HashMap<>();
        materialDescriptions = new ArrayList<>();
        nearbyShopNames = new ArrayList<>();

         finalData  = (FinalDataBean) bundle.getSerializable("FinalDataBean");
        if (finalData != null && finalData.getCombobox()!= null) {

            // Only the combobox is null-checked, so whenever it is present the checkbox, its stamp
            // types and the material list must be non-null as well, or these loops throw.
            List<KeyValuesBean>  stampTypes  = finalData.getCheckbox().getStamp_type();
            materials= finalData.getCombobox().getMaterial();
            locateStamps= finalData.getCombobox().getLocate_stamp();
            for (KeyValuesBean bean :stampTypes) {
                // Concatenating with an empty string turns the id into a map key; a repeated id
                // overwrites the earlier label.
                stampTypeMap.put(bean.getId()+"", bean.getValue());
            }
            for (FinalDataBean.ComboboxBean.MaterialBean bean :materials) {
                materialDescriptions.add(bean.getDescription()+"");
            }
            // Flattens the carving points of every group into one list, so a wheel position maps
            // straight to one entry.
            if (locateStamps != null && locateStamps.size() > 0) {
                locateItems.clear();
                for (FinalDataBean.ComboboxBean.LocateStampBean locateStamp: locateStamps) {
                    if (locateStamp.getKeyModelList() != null && locateStamp.getKeyModelList().size() > 0) {
                        locateItems.addAll(locateStamp.getKeyModelList());
                        for (KeyValuesBean bean :locateStamp.getKeyModelList()) {
                            nearbyShopNames.add(bean.getValue()+"");
                        }
                    }
                }
            }



            // Rows are only ever made visible here, so a row whose label the server did not send
            // keeps the visibility the layout gives it.
            if (stampTypeMap.containsValue("法定名称章")) {
              reMingcheng.setVisibility(View.VISIBLE);

            }
            if (stampTypeMap.containsValue("财务专用章")) {
                reCaiwu.setVisibility(View.VISIBLE);
            }
            if (stampTypeMap.containsValue("发票专用章")) {
                reFapiao.setVisibility(View.VISIBLE);
            }
            if (stampTypeMap.containsValue("合同专用章")) {
                reHetong.setVisibility(View.VISIBLE);
            }
            if (stampTypeMap.containsValue("法定代表人名章")) {
                reDaibiaoren.setVisibility(View.VISIBLE);
            }
            if (stampTypeMap.containsValue("其他业务专用章")) {
                reQita.setVisibility(View.VISIBLE);
            }
            reQita.setVisibility(View.GONE);
            if (stampTypeMap.containsValue("财务负责人名章")) {
                reFuzeren.setVisibility(View.VISIBLE);
            }

        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public View getReplaceView() {
        return null;
    }
    @OnClick({R.id.tv_next, R.id.img_back, R.id.im_01, R.id.im_02,
            R.id.im_03, R.id.im_04, R.id.im_05,R.id.im_06,
            R.id.re_shop,
            R.id.tv_fujin,
                R.id.re_kuaidi_way,
                R.id.im_07, R.id.im_08,
            R.id.re_caizhi, R.id.re_lingqu, R.id.im_09, R.id.im_10, R.id.im_11, R.id.im_12, R.id.im_13, R.id.im_14,
            R.id.im_15, R.id.im_17, R.id.im_18

    })
    public void onViewClicked(View view) {
        // A fresh non-cancelable sheet and wheel are built on every click, even for buttons that
        // never show them; being non-cancelable, the sheet closes only through its cancel or
        // confirm button.
        bottomDialog  = new BottomSheetDialog(this);
        bottomDialog.setCancelable(false);
        //初始化BottomSheetDialog布局
        View vHomeDialogViewSheet = LayoutInflater.from(this).inflate(R.layout.layout_legal_resiger_bottom, null, false);
        vHomeDialogViewSheet.findViewById(R.id.tv_cancle).setOnClickListener(this);//取消
        vHomeDialogViewSheet.findViewById(R.id.tv_conform).setOnClickListener(this);//确认
        //获取WheelView
        pickerView = vHomeDialogViewSheet.findViewById(R.id.wheelView);
        pickerView.setOffset(1);
        bottomDialog.setContentView(vHomeDialogViewSheet);
        switch (view.getId()) {

            case R.id.tv_next://下一步
                  // Clearing first keeps repeated taps on next from adding the same stamps twice.
                  stampCounts.clear();
                  collectStampCounts();
                // Checks run in order: material, carving point, pickup method, at least one stamp
                // with a count above zero, and only for courier delivery a receiving address. The
                // first failure shows a toast and stops.
                if (TextUtils.isEmpty(tvCaizhi.getText().toString())) {
                    ToastHelper.getInstance().show(mActivity, "印章材质不能为空");
                    return;
                } else if(TextUtils.isEmpty(tvShop.getText().toString())){

                    ToastHelper.getInstance().show(mActivity, "刻章点不能为空");
                    return;
                }
                else if(TextUtils.isEmpty(tvLingqu.getText().toString())){

                    ToastHelper.getInstance().show(mActivity, "收货方式不能为空");
                    return;
                }else  if (stampCounts.size()==0) {
                    ToastHelper.getInstance().show(mActivity, "印章列表不能为空");
                    return;
                }
                else if("快递配送".equals( tvLingqu.getText().toString())){
                    if(TextUtils.isEmpty(tvShuohuo.getText().toString())){
                        ToastHelper.getInstance().show(mActivity, "收货地址不能为空");
                        return;
                    }
                    saveStamps();
                    return;
                }
                saveStamps();
                break;
            case R.id.im_01://法定名称章  +
                // Legal-name, finance and representative stamps are capped at 1; invoice, contract
                // and other stamps at 9. A tap on plus at the cap greys and disables the button
                // instead of counting. For example, 0 goes to 1 on the first tap and the second
                // tap greys it; a tap on minus re-enables it.
                if (Integer.parseInt(tvFdNum.getText().toString()) == 1) {
                    im01.setEnabled(false);
                    im01.setImageResource(R.mipmap.gz_jia_gra);
                } else {
                    increaseStamp(tvFd,tvFdNum);
                }

                break;
            case R.id.im_02://法定名称章  -
                im01.setEnabled(true);
                im01.setImageResource(R.mipmap.gz_jiahao_pressd);
                decreaseStamp(tvFd,tvFdNum);
                break;
            case R.id.im_03://财务 +
                if (Integer.parseInt(tvCwNum.getText().toString()) == 1) {
                    im03.setEnabled(false);
                    im03.setImageResource(R.mipmap.gz_jia_gra);
                } else {
                    increaseStamp(tvCw,tvCwNum);
                }
                break;
            case R.id.im_04://财务 -
                im03.setEnabled(true);
                im03.setImageResource(R.mipmap.gz_jiahao_pressd);
                decreaseStamp(tvCw,tvCwNum);
                break;
            // The back icon's confirmation calls MyApplication.exit() and then finishes, while the
            // hardware back key in onKeyDown only finishes this screen.
            case R.id.img_back://返回
                ConfirmDialog.show(mActivity, "提示", "是否退出当前办理流程", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onConfirm() {
                        MyApplication.getInstance().exit();
                        YingZhangActivity.this.finish();
                    }
                });
                break;
            case R.id.im_05://发票 +
                if (Integer.parseInt(tvFpNum.getText().toString()) == 9) {
                    im05.setEnabled(false);
                    im05.setImageResource(R.mipmap.gz_jia_gra);
                } else {
                    increaseStamp(tvFp,tvFpNum);
                }
                break;
            case R.id.im_06://发票 -
                im05.setEnabled(true);
                im05.setImageResource(R.mipmap.gz_jiahao_pressd);
                decreaseStamp(tvFp,tvFpNum);
                break;
            case R.id.im_07://合同 +
                if (Integer.parseInt(tvHtNum.getText().toString()) == 9) {
                    im07.setEnabled(false);
                    im07.setImageResource(R.mipmap.gz_jia_gra);
                } else {
                    increaseStamp(tvHt,tvHtNum);
                }
                break;
            case R.id.im_08://合同 -
                im07.setEnabled(true);
                im07.setImageResource(R.mipmap.gz_jiahao_pressd);
                decreaseStamp(tvHt,tvHtNum);
                break;
            case R.id.im_09://代表人 +
                if (Integer.parseInt(tvDbrNum.getText().toString()) == 1) {
                    im09.setEnabled(false);
                    im09.setImageResource(R.mipmap.gz_jia_gra);
                } else {
                    increaseStamp(tvDbr,tvDbrNum);
                }
                break;
            case R.id.im_10://代表人 -

                im09.setEnabled(true);
                im09.setImageResource(R.mipmap.gz_jiahao_pressd);
                decreaseStamp(tvDbr,tvDbrNum);
                break;
            case R.id.im_11://其他 +

                // The other-stamp counter can only grow once a description has been entered;
                // decreasing has no such check.
                if (TextUtils.isEmpty(tvQtDes.getText().toString())) {
                    ToastHelper.getInstance().show(this,"请输入其它印章名字!");
                    return;
                }
                if (Integer.parseInt(tvQtNum.getText().toString()) == 9) {
                    im11.setEnabled(false);
                    im11.setImageResource(R.mipmap.gz_jia_gra);
                } else {
                    increaseStamp(tvQita,tvQtNum);
                }
                break;
            case R.id.im_12://其他 -
                im11.setEnabled(true);
                im11.setImageResource(R.mipmap.gz_jiahao_pressd);
                decreaseStamp(tvQita,tvQtNum);
                break;
            case R.id.im_17://财务负责人名章 +
                // The finance-manager stamp has no cap: its plus always increments.
                increaseStamp(tvFzr,tvFzrNum);
                break;
            case R.id.im_18://财务负责人名章 -
                decreaseStamp(tvFzr,tvFzrNum);
                break;
            case  R.id.re_shop://选择刻章点
                pickMode=0;
                // The warning does not stop the sheet from opening, so an empty wheel can be
                // shown; confirm then leaves the field empty.
                if (nearbyShopNames.isEmpty()) {
                    ToastHelper.getInstance().show(this,"没有获取到附近刻章点列表,请检查网络!");
                }
                pickerView.setItems(nearbyShopNames);
                bottomDialog.show();
                break;
            case  R.id.tv_fujin://附近刻章点
                // Passes the flattened carving-point list as JSON under the key JSON.
                startActivity(new Intent(mActivity, LocationAddrActivity.class).putExtra("JSON", JsonUtils.toJson(locateItems)));
                break;
            case  R.id.re_lingqu://领取方式
                pickMode=1;
                // These two labels are compared as literal strings in onClick, in the next check
                // and in saveStamps, so all of those places must change with them.
                String[] names = new String[]{"上门自取", "快递配送"};
                pickerView.setItems(Arrays.asList(names));
                bottomDialog.show();
                break;
            case  R.id.re_caizhi://材质
                // The material screen answers with request code 0, which onActivityResult handles;
                // this branch shows no wheel.
                pickMode=2;
                Intent intent = new Intent(this,YZ_CaiZhiAcitivity.class);
                Bundle  bundle  =new Bundle();
                if (finalData != null) {
                    bundle.putSerializable("FinalDataBean",finalData);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent,0);
                break;
            case R.id.re_kuaidi_way:
                // Started without a request code; the address used here arrives through
                // onEventUpdateData.
                startActivity(new Intent(this,YZ_AdressAcitivity.class));
                break;
        }
    }

    /**
     * The counter text must parse as an integer, or parseInt throws; the layout therefore has to
     * seed every counter with a number.
     */
    private void decreaseStamp(TextView stampView, TextView countView) {
        int count = Integer.parseInt(countView.getText().toString());
        // Floors at zero: 3 becomes 2, and 0 stays 0.
        countView.setText("" +( count>0?(count-1):count));
        updateTotal();
    }

    /**
     * No upper bound is applied here; the caps live in the plus handlers of onViewClicked.
     */
    private void increaseStamp(TextView stampView, TextView countView) {
        int count = Integer.parseInt(countView.getText().toString()) + 1;
        countView.setText("" + count);
        updateTotal();
    }

    /**
     * Sums all seven counters, hidden rows included: with legal-name 1, finance 1 and invoice 2
     * and the rest 0, the total is 4.
     */
    private void updateTotal() {
        int total = Integer.parseInt(tvFdNum.getText().toString()) +
                Integer.parseInt(tvCwNum.getText().toString()) +
                Integer.parseInt(tvFpNum.getText().toString()) +
                Integer.parseInt(tvHtNum.getText().toString()) +
                Integer.parseInt(tvDbrNum.getText().toString()) +
                Integer.parseInt(tvQtNum.getText().toString()) +
                Integer.parseInt(tvFzrNum.getText().toString());
        // This total is later passed to the prepayment screen under tvgongji.
        tvGongji.setText("" + total);
    }

    /**
     * Stamp types are taken from the label views' text, so those labels must exactly match the
     * strings mapStampTypesToCodes knows, or the raw label is sent unchanged.
     */
    private void collectStampCounts() {
        // 法定名称章
        if (Integer.parseInt(tvFdNum.getText().toString()) > 0) {
            // Adds one entry per kind with a count above zero, in the fixed order legal-name,
            // finance, invoice, contract, representative, other, finance manager; the count is
            // copied as text.
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvFd.getText().toString());
            spBean.setCount("" + tvFdNum.getText().toString());
            stampCounts.add(spBean);
        }

        // 财务专用章
        if (Integer.parseInt(tvCwNum.getText().toString()) > 0) {
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvCw.getText().toString());
            spBean.setCount("" + tvCwNum.getText().toString());
            stampCounts.add(spBean);
        }

        // 发票专用章
        if (Integer.parseInt(tvFpNum.getText().toString()) > 0) {
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvFp.getText().toString());
            spBean.setCount("" + tvFpNum.getText().toString());
            stampCounts.add(spBean);
        }

        // 合同专用章
        if (Integer.parseInt(tvHtNum.getText().toString()) > 0) {
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvHt.getText().toString());
            spBean.setCount("" + tvHtNum.getText().toString());
            stampCounts.add(spBean);
        }

        // 法定代表人名章
        if (Integer.parseInt(tvDbrNum.getText().toString()) > 0) {
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvDbr.getText().toString());
            spBean.setCount("" + tvDbrNum.getText().toString());
            stampCounts.add(spBean);
        }

        // 其他业务专用章
        if (Integer.parseInt(tvQtNum.getText().toString()) > 0) {
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvQita.getText().toString());
            spBean.setCount("" + tvQtNum.getText().toString());
            stampCounts.add(spBean);
        }

        // 财务负责人名章
        if (Integer.parseInt(tvFzrNum.getText().toString()) > 0) {
            Step2SaveBean.StampCountBean spBean = new Step2SaveBean.StampCountBean();
            spBean.setStamptype(tvFzr.getText().toString());
            spBean.setCount("" + tvFzrNum.getText().toString());
            stampCounts.add(spBean);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 belongs to the material screen; a null intent, as from pressing back
        // there, keeps the previous choice.
        if(requestCode==0){
            if (data !=null ) {
                caizhiType= data.getStringExtra("caizhi_type");//材质id
               caizhiName=
                        data.getStringExtra("caizhi_name");//材质Name
                // If the extra is missing the index becomes -1, which is then stored as the
                // selected material.
                caizhiPot=data.getIntExtra("caizhi_pot",-1);//材质POT
                selectedMaterialIndex= caizhiPot;
                tvCaizhi.setText(caizhiName+"");
            }
        }
    }
    //wheelview 弹窗按钮
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle://取消
                bottomDialog.dismiss();
                break;
            case R.id.tv_conform://确认
                // The shop wheel shows nearbyShopNames, so the chosen index is looked up in
                // locateItems. This only works because init fills both lists in the same loop,
                // keeping them index-aligned. With no carving points, confirm only closes the wheel.
                if (pickMode==0) {
                    if (!locateItems.isEmpty()) {
                        tvShop.setText(pickerView.getSeletedItem()+"");
                        int seletedIndex = pickerView.getSeletedIndex();
                         locateId = locateItems.get(seletedIndex).getId();
                    }
                }
                else if (pickMode==1) {
                    // Courier delivery shows the address row and any other choice hides it, so
                    // switching back to self-pickup hides the address again.
                    tvLingqu.setText(pickerView.getSeletedItem()+"");
                    if (pickerView.getSeletedItem().equals("快递配送")) {
                       reKuaidiWay.setVisibility(View.VISIBLE);
                    }else {
                        reKuaidiWay.setVisibility(View.GONE);
                    }
                }
                else if (pickMode==2){
                    tvCaizhi.setText(pickerView.getSeletedItem() + "");
                    selectedMaterialIndex = pickerView.getSeletedIndex();
                } else
                    reKuaidiWay.setVisibility(View.GONE);
                bottomDialog.dismiss();
                break;
        }
    }



    //保存章
    private void saveStamps() {

      // The progress dialog is dismissed in both network callbacks.
      showDialogProgress("正在保存...");
        Step2SaveBean bean = new Step2SaveBean();
        bean.setId(processId);
        bean.setLocate(locateId + "");

        // The chosen carving point's display name is sent as the pickup address, beside its id in
        // locate.
        bean.setPickupaddress(tvShop.getText().toString() + "");
        // The second setMaterial overwrites the first, so the material sent is the id returned by
        // the material screen; the first call still reads materials at the selected index.
        bean.setMaterial(materials.get(selectedMaterialIndex).getMaterialType() + "");
        bean.setMaterial(caizhiType+"");

        // 1为自取  2为快递
        if ("快递配送".equals(tvLingqu.getText().toString()+"")) {
            bean.setGoodLocal(goodsId);
            bean.setPickuptype("2");
           // The pickup type is stored through SessionUtils as well as on the bean.
           SessionUtils.savePickupType("2");
        } else  {
            bean.setPickuptype("1");
            SessionUtils.savePickupType("1");
        }
        // The price comes from the materials entry at the index the material screen returned.
        bean.setPrice(materials.get(selectedMaterialIndex).getPrice());
        if (stampCounts.size()!=0) {
            // Rewrites the labels in place into codes before sending; step2Bean holds the same
            // list, so the prepayment screen receives the codes.
            mapStampTypesToCodes();

            bean.setCounts(stampCounts);
            step2Bean=bean;

            // Sends the bean for this process together with the session token and user id;
            // BaseTask hands the typed result or a failure to the listener.
            new BaseTask<Step1SaveBean.DataBean>(mActivity, GZRServices.get(mActivity).gz_step2_save("" + processId, bean, "" + SessionUtils.getToken(), "" + SessionUtils.getUserId()))
                    .handleResponse(new BaseTask.ResponseListener<Step1SaveBean.DataBean>() {
                        @Override
                        public void onSuccess(Step1SaveBean.DataBean result) {
                             dismissDialog();
                            ToastHelper.getInstance().show(mActivity,"保存印章成功!");
                            Intent  intent = new Intent(mActivity, YZ_PrePayActivity.class);
                            Bundle  bundle  = new Bundle();
                            // The material id and name come from the materials entry at the
                            // selected index, while the saved bean used the id from the material
                            // screen.
                            bundle.putString("tvgongji",tvGongji.getText().toString()+"");
                        bundle.putString("zhang_id",materials.get(selectedMaterialIndex).getMaterialType()+"");
                        bundle.putString("zhang_name",materials.get(selectedMaterialIndex).getDescription()+"");
                            bundle.putString("total",result.getExtend().getCost()+"");
                            bundle.putString("curprocesssubid",result.getProcessId()+"");
                                bundle.putSerializable("list",step2Bean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public void onFail() {
                            dismissDialog();

                        }
                    });
        }
        else ToastHelper.getInstance().show(this,"您尚未选择印章数量!");

    }
    /**
     * Maps each known label to a code from 1 to 7 in the order legal-name, finance, invoice,
     * contract, representative, other, finance manager; for example the contract-stamp label
     * becomes 4. Unknown labels pass through unchanged.
     */
    private void mapStampTypesToCodes() {
        for (Step2SaveBean.StampCountBean item : stampCounts) {
            // Each check compares against the current value, and the codes never equal a label, so
            // one entry can match at most once.
            if("法定名称章".equals( item.getStamptype())){
                item.setStamptype("1");
            }
            if("财务专用章".equals( item.getStamptype())){
                item.setStamptype("2");
            }
            if("发票专用章".equals( item.getStamptype())){
                item.setStamptype("3");

            }
            if("合同专用章".equals( item.getStamptype())){
                item.setStamptype("4");
            }
            if("法定代表人名章".equals( item.getStamptype())){
                item.setStamptype("5");
            }
            if("其他业务专用章".equals( item.getStamptype())){
                item.setStamptype("6");
            }
            if("财务负责人名章".equals( item.getStamptype())){
                item.setStamptype("7");
            }
        }
    }
//通过事件总线   获取  地址  选择信息
    @Subscribe
    public void onEventUpdateData(AddressBean bean) {
        // @Subscribe with no thread mode runs on the posting thread, so the event must be posted
        // from the main thread for setText to work.
        if (bean != null){
            goodsId=bean.getGoodsId();
            allAddr=bean.getAllAddr();
            // Shows the name, the mobile number in parentheses, and on a second line the full
            // address.
            tvShuohuo.setText(bean.getName()+"("+bean.getMobile()+")"+"\n" +bean.getAllAddr());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key keeps the default handling from super.onKeyDown.
        boolean flags = false;
        // The back key is always consumed: it asks for confirmation, and confirming only finishes
        // this screen without calling MyApplication.exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfirmDialog.show(mActivity, "提示", "是否退出当前办理流程", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                }
                @Override
                public void onConfirm() {
                    YingZhangActivity.this.finish();
                }
            });
            flags = true;
        } else {
            flags = super.onKeyDown(keyCode, event);
        }
        return flags;
    }
}
