package com.solvefen.sealsignbao.view.gz_activity;

import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.signIn;
import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shgft.gzychb.R;
import com.solvefen.gz.gz_bean.respones.FinalDataBean;
import com.solvefen.gz.gz_bean.respones.SignProgressBaseBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.gz.view.activity.GZSignCorporateHtActivity;
import com.solvefen.gz.view.activity.bank.GZSelectBankActivity;
import com.solvefen.gz.view.activity.fapiao.GZBuyShuiKongPanActivity;
import com.solvefen.gz.view.activity.fapiao.GZShuiKongWaitPayActivity;
import com.solvefen.gz.view.activity.gongshang.EntZhiZhaoExpressActivity;
import com.solvefen.gz.view.activity.social.SocialSecurityBranchActivity;
import com.solvefen.sealsignbao.constants.Constants;
import com.solvefen.sealsignbao.http.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The progress timeline, ProgressDetialeAdapter in ProgressDetialActivity, against the
 * server stand-in. Each test starts from a stale session (branch set, no operator type).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressDetialActivityTest {

    private ProgressDetialActivity activity;

    /** Opens the progress of processId and lays its rows out once they have loaded. */
    private RecyclerView open(String processId) {
        activity = Robolectric.buildActivity(ProgressDetialActivity.class,
                new Intent().putExtra("processId", processId)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Signs u1 in on a fresh stand-in, with a stale session: branch set, no operator type. */
    private static void start() {
        signIn("u1", "t1");
        session().edit().putBoolean("branch", true).commit();
    }

    private static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /** Taps the active (last) row's continue button of processId's progress. */
    private void proceed(String processId) {
        RecyclerView list = open(processId);
        View button = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_jixu);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    /** The next screen that the progress screen opens, waiting for the server if need be. */
    private Intent next(Class<?> screen) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertSession(String operatorType, boolean branch) {
        assertEquals(operatorType, session().getString("operatorType", null));
        assertEquals(branch, session().getBoolean("branch", !branch));
    }

    /** The current state of the stand-in's process processId, as the server reports it. */
    private static String stubState(String processId) throws Exception {
        return GZRServices.get(null).getMainProgress_detial(processId, "u1", "t1").execute().body().getData()
                .getCurProcessSubState();
    }

    /** A done row, an order row with its delivery text and express button, the active row; express opens with toodId. */
    @Test
    public void showsRowsAndExpressOpensWithToodId() {
        signIn("u1", "t1");
        RecyclerView list = open("p1");
        assertEquals(3, list.getChildCount());
        int[] dots = new int[3];
        for (int i = 0; i < 3; i++) {
            dots[i] = shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.im_pot_01)).getDrawable())
                    .getCreatedFromResId();
        }
        View done = list.getChildAt(0);
        assertEquals("名称申报", text(done, R.id.tv_title));
        assertEquals(View.GONE, done.findViewById(R.id.tv_jixu).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_express).getVisibility());
        assertEquals(R.mipmap.gz_progesss_pot_no, dots[0]);

        View order = list.getChildAt(1);
        assertEquals("已发放", text(order, R.id.tv_tongguo));
        assertEquals(View.GONE, order.findViewById(R.id.tv_jixu).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_express_info).getVisibility());
        assertEquals("配送方式: 快递配送\n配送信息:\n张三  13800000001\n示例市示例路1号\n顺丰速运:  SF1001",
                text(order, R.id.tv_express_info));

        View active = list.getChildAt(2);
        assertEquals("印章刻制", text(active, R.id.tv_title));
        assertEquals("办理中", text(active, R.id.tv_tongguo));
        assertEquals("2024-03-05 09:00", text(active, R.id.tv_time));
        assertEquals(View.VISIBLE, active.findViewById(R.id.tv_jixu).getVisibility());
        assertEquals(View.GONE, active.findViewById(R.id.tv_express).getVisibility());
        assertEquals(R.mipmap.gz_progesss_pot, dots[2]);

        // A view recycled from the active row and bound again as the order row shows the dimmed dot.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(recycled, 2);
        adapter.bindViewHolder(recycled, 1);
        assertEquals(R.mipmap.gz_progesss_pot_no, shadowOf(((ImageView) recycled.itemView
                .findViewById(R.id.im_pot_01)).getDrawable()).getCreatedFromResId());

        View express = order.findViewById(R.id.tv_express);
        assertEquals(View.VISIBLE, express.getVisibility());
        express.performClick();
        assertEquals("T1001", next(EntZhiZhaoExpressActivity.class).getStringExtra("toodId"));
    }

    /**
     * Continue routes on the current sub-process type and state and saves the operator type
     * and the type's branch flag: licence 5, bank 0, social 0 here; seal and tax in the tests below.
     */
    @Test
    public void continueRoutesEachSubProcessType() {
        start();
        proceed("p2");
        Intent web = next(WebViewAddHeaderActivity.class);
        assertEquals(Config.URL + "thirdcas/ssoZxSystem", web.getStringExtra("webUrl"));
        assertEquals("企业开办", web.getStringExtra("webtitle"));
        assertEquals("1", session().getString("operatorType", null));

        proceed("p9");
        Intent bank = next(GZSelectBankActivity.class);
        assertEquals("钱一", bank.getStringExtra("farenName"));
        assertEquals("p9", bank.getStringExtra("ProcessId"));
        assertEquals("s91", bank.getStringExtra("subProcessId"));
        assertEquals("示例文化有限公司", bank.getStringExtra("subProcessEntName"));
        assertFalse(bank.hasExtra("curProcessSubState"));
        assertSession("1", false);

        proceed("p8");
        assertEquals("s81", next(SocialSecurityBranchActivity.class).getStringExtra("subProcessId"));
        assertSession("1", true);
    }

    /** Seal state 1 fetches the static data and opens the stamp choice with it and the sub-process id. */
    @Test
    public void sealState1OpensStampChoiceWithStaticData() {
        start();
        proceed("p1");
        Intent next = next(YingZhangActivity.class);
        FinalDataBean data = (FinalDataBean) next.getSerializableExtra("FinalDataBean");
        assertEquals(7, data.getCheckbox().getStamp_type().size());
        assertEquals(3, data.getCombobox().getMaterial().size());
        assertEquals(2, data.getCombobox().getLocate_stamp().size());
        assertEquals("s12", next.getStringExtra("processId"));
        assertSession("1", false);
    }

    /** Seal state 9 fetches the agency's contract, measures its first page and opens corporate signing. */
    @Test
    public void sealState9OpensCorporateSigningWithPageSize() {
        start();
        proceed("p4");
        Intent next = next(GZSignCorporateHtActivity.class);
        SignProgressBaseBean doc = (SignProgressBaseBean) next.getSerializableExtra("picbean");
        assertEquals(Config.URL + "page/s41/0.png",
                doc.gettSignatureDocumentAndFilesVo().getSignatureDocumentPageList().get(0).getPreSignedPagePath());
        assertEquals("2", next.getStringExtra("sealStatus"));
        assertEquals("620", next.getStringExtra("imageWidth"));
        assertEquals("877", next.getStringExtra("imageHeight"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSession("0", false);
    }

    /** Taps continue on the tax process p5 (state 0) and answers the dialog with button. */
    private Intent answerTaxDialog(int button, Class<?> screen) {
        start();
        proceed("p5");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否需要在线购买税控盘？", shadowOf(ask).getMessage().toString());
        ask.getButton(button).performClick();
        Intent next = next(screen);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSession("1", false);
        return next;
    }

    /** 否 applies for invoices and opens the tax page; 是 buys the tax-control device and opens its screen. */
    @Test
    public void taxState0AppliesForInvoicesOrBuysTheDevice() throws Exception {
        Intent web = answerTaxDialog(AlertDialog.BUTTON_NEGATIVE, WebViewAddHeaderActivity.class);
        assertEquals(Config.URL + "thirdcas/ssoTaxSystem", web.getStringExtra("webUrl"));
        assertEquals("18", stubState("p5"));

        Intent buy = answerTaxDialog(AlertDialog.BUTTON_POSITIVE, GZBuyShuiKongPanActivity.class);
        assertEquals("s51", buy.getStringExtra("subProcessId"));
        assertEquals("16", stubState("p5"));
    }

    /** Tax state 17 hands the tax cost on as JSON, with the sub-process id inside. */
    @Test
    public void taxState17HandsTheCostOnAsJson() {
        start();
        proceed("p6");
        JsonObject cost = new Gson().fromJson(next(GZShuiKongWaitPayActivity.class)
                .getStringExtra(Constants.EXTRA_DATA), JsonObject.class);
        assertEquals("480.00", cost.get("cost").getAsString());
        assertEquals("s61", cost.get("processSubTax").getAsString());
        assertSession("1", false);
    }
}
