package com.solvefen.sealsignbao.view.gz_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shgft.gzychb.R;
import com.solvefen.gz.gz_bean.respones.FinalDataBean;
import com.solvefen.gz.gz_bean.respones.ProgressDetialBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.gz.view.activity.LocationAddrActivity;
import com.solvefen.sealsignbao.view.gz_view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The stamp choice screen, opened as the progress screen opens it for p1's seal
 * sub-process s12, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class YingZhangActivityTest {

    private FinalDataBean data;

    @Before
    public void setUp() throws Exception {
        TestSupport.signIn("u1", "t1");
        data = GZRServices.get(RuntimeEnvironment.getApplication()).gz_jingtaidata("u1", "t1").execute().body().getData();
    }

    /** The bundle of ProgressDetialeAdapter.loadStaticData. */
    private YingZhangActivity open() {
        Bundle b = new Bundle();
        b.putSerializable("FinalDataBean", data);
        for (String key : new String[]{"qiye_Id", "qiyeProcess_Id", "qiyeSubProcess_Id", "shouli_dwid"}) {
            b.putString(key, "");
        }
        b.putString("processId", "s12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YingZhangActivity.class).putExtras(b);
        return Robolectric.buildActivity(YingZhangActivity.class, intent).setup().get();
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void next(Activity a, String toast) {
        tap(a, R.id.tv_next);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the wheel sheet of row id, turns it to item i and confirms. */
    private static void pick(Activity a, int id, int i) {
        tap(a, id);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.<WheelView>findViewById(R.id.wheelView).scrollTo(0, i * (int) (40 * a.getResources().getDisplayMetrics().density));
        tap(sheet.findViewById(R.id.tv_conform));
    }

    /** YZ_CaiZhiAcitivity, from the intent the screen sent, lists the materials; a tap on row i is fed back. */
    private static void material(YingZhangActivity a, int i) {
        tap(a, R.id.re_caizhi);
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(0, sent.requestCode);
        YZ_CaiZhiAcitivity c = Robolectric.buildActivity(YZ_CaiZhiAcitivity.class, sent.intent).setup().get();
        ListView list = c.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        assertTrue(c.isFinishing());
        shadowOf(a).receiveResult(sent.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /** The first start of cls by a (earlier starts are skipped), waiting for the server if need be. */
    private static Intent started(Activity a, Class<?> cls) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent().getClassName().equals(cls.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject sent(Bundle extras) {
        return new Gson().toJsonTree(extras.getSerializable("list")).getAsJsonObject();
    }

    /**
     * Legal-name, finance and representative stamps stop at 1, invoice, contract and other at 9
     * (greying the +), and each - turns the + back on so the count returns to the cap; the other
     * stamp needs its name, the finance-manager stamp has no cap, no count goes below 0; the total
     * adds all seven.
     */
    @Test
    public void countersCapAndTotal() {
        YingZhangActivity a = open();
        tap(a, R.id.im_02);
        assertEquals("0", text(a, R.id.tv_fd_num));
        tap(a, R.id.im_11);
        assertEquals("请输入其它印章名字!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(a, R.id.tv_qt_num));
        ((TextView) a.findViewById(R.id.tv_qita_desc)).setText("报关专用章");
        int[][] rows = {{R.id.im_01, R.id.im_02, R.id.tv_fd_num, 1}, {R.id.im_03, R.id.im_04, R.id.tv_cw_num, 1},
                {R.id.im_09, R.id.im_10, R.id.tv_dbr_num, 1}, {R.id.im_05, R.id.im_06, R.id.tv_fp_num, 9},
                {R.id.im_07, R.id.im_08, R.id.tv_ht_num, 9}, {R.id.im_11, R.id.im_12, R.id.tv_qt_num, 9}};
        for (int[] r : rows) {
            View plus = a.findViewById(r[0]);
            for (int i = 0; i <= r[3]; i++) {
                tap(plus);
            }
            assertEquals("" + r[3], text(a, r[2]));
            assertFalse(plus.isEnabled());
            tap(a, r[1]);
            assertEquals("" + (r[3] - 1), text(a, r[2]));
            assertTrue(plus.isEnabled());
            tap(plus);
            assertEquals("" + r[3], text(a, r[2]));
        }
        for (int i = 0; i < 11; i++) {
            tap(a, R.id.im_17);
        }
        assertEquals("11", text(a, R.id.tv_fzr_num));
        assertEquals("41", text(a, R.id.tv_gongji));
    }

    /**
     * Only the offered stamp rows show; next's checks toast in order (material,
     * carving point, pickup way, stamps); then self pickup saves step 2, the pre-pay screen gets the
     * choice and the server's cost, and the stub's seal sub-process is at state 2 with that cost.
     */
    @Test
    public void checksInOrderThenSaveWithSelfPickup() throws Exception {
        data.getCheckbox().getStamp_type().removeIf(t -> "合同专用章".equals(t.getValue()) || "财务负责人名章".equals(t.getValue()));
        YingZhangActivity a = open();
        for (int id : new int[]{R.id.re_mingcheng, R.id.re_caiwu, R.id.re_fapiao, R.id.re_daibiaoren}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, a.findViewById(R.id.re_hetong).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.re_fuzeren).getVisibility());
        next(a, "印章材质不能为空");
        material(a, 1);
        assertEquals("铜章", text(a, R.id.tv_caizhi));
        next(a, "刻章点不能为空");
        pick(a, R.id.re_shop, 2); // the points of both areas, in order
        assertEquals("西城区刻章点", text(a, R.id.tv_shop));
        next(a, "收货方式不能为空");
        pick(a, R.id.re_lingqu, 0);
        assertEquals("上门自取", text(a, R.id.tv_lingqu));
        assertEquals(View.GONE, a.findViewById(R.id.re_kuaidi_way).getVisibility());
        next(a, "印章列表不能为空");
        tap(a, R.id.im_01);
        tap(a, R.id.im_05);
        tap(a, R.id.im_05);
        tap(a, R.id.tv_next);
        Bundle x = started(a, YZ_PrePayActivity.class).getExtras();
        assertEquals("3", x.getString("tvgongji"));
        assertEquals("2", x.getString("zhang_id"));
        assertEquals("铜章", x.getString("zhang_name"));
        assertEquals("450", x.getString("total"));
        assertEquals("s12", x.getString("curprocesssubid"));
        JsonObject sent = sent(x);
        assertEquals("k201", sent.get("locate").getAsString());
        assertEquals("1", sent.get("pickuptype").getAsString());
        assertEquals("[{\"stamptype\":\"1\",\"count\":\"1\"},{\"stamptype\":\"3\",\"count\":\"2\"}]", sent.get("counts").toString());
        ProgressDetialBean.DataBean p = GZRServices.get(a).getMainProgress_detial("p1", "u1", "t1").execute().body().getData();
        assertEquals("s12", p.getCurProcessSub());
        assertEquals("2", p.getCurProcessSubState());
        assertEquals("450", p.getStampBillOModel().getCost());
    }

    /**
     * Courier delivery shows the address row and is refused without an address; a carving
     * point picked afterwards keeps the row; YZ_AdressAcitivity keeps a form that the server refuses,
     * and once the server has saved the address, the screen shows it and saves with pickup type 2 and
     * the address's id as goodLocal.
     */
    @Test
    public void courierNeedsAddressThenSaves() {
        YingZhangActivity a = open();
        material(a, 0);
        pick(a, R.id.re_shop, 0);
        pick(a, R.id.re_lingqu, 1);
        assertEquals("快递配送", text(a, R.id.tv_lingqu));
        assertEquals(View.VISIBLE, a.findViewById(R.id.re_kuaidi_way).getVisibility());
        tap(a, R.id.im_03);
        next(a, "收货地址不能为空");
        pick(a, R.id.re_shop, 1);
        assertEquals("东城区第二刻章点", text(a, R.id.tv_shop));
        assertEquals(View.VISIBLE, a.findViewById(R.id.re_kuaidi_way).getVisibility());
        tap(a, R.id.re_kuaidi_way);
        YZ_AdressAcitivity addr = Robolectric.buildActivity(YZ_AdressAcitivity.class, started(a, YZ_AdressAcitivity.class)).setup().get();
        ((TextView) addr.findViewById(R.id.et_mobile)).setText("13800000001");
        ((TextView) addr.findViewById(R.id.et_address)).setText("示例市示例路1号");
        tap(addr, R.id.tv_confirm);
        TestSupport.waitFor(() -> "请填写收货人、手机号码和详细地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(addr.isFinishing());
        ((TextView) addr.findViewById(R.id.et_name)).setText("张三");
        tap(addr, R.id.tv_confirm);
        TestSupport.waitFor(addr::isFinishing);
        assertEquals("张三(13800000001)\n示例市示例路1号", text(a, R.id.tv_shuohuo));
        tap(a, R.id.tv_next);
        Bundle x = started(a, YZ_PrePayActivity.class).getExtras();
        assertEquals("80", x.getString("total"));
        assertEquals("2", sent(x).get("pickuptype").getAsString());
        assertEquals("k102", sent(x).get("locate").getAsString());
        assertEquals("u1-a1", sent(x).get("goodLocal").getAsString());
    }

    /**
     * 附近 opens LocationAddrActivity with the carving points as JSON; with none, the wheel
     * warns by a toast, and its confirm closes it with no carving point chosen.
     */
    @Test
    public void nearbyPointsAndEmptyWheel() {
        YingZhangActivity a = open();
        tap(a, R.id.tv_fujin);
        assertEquals("[{\"id\":\"k101\",\"value\":\"东城区第一刻章点\"},{\"id\":\"k102\",\"value\":\"东城区第二刻章点\"},"
                + "{\"id\":\"k201\",\"value\":\"西城区刻章点\"}]", started(a, LocationAddrActivity.class).getStringExtra("JSON"));
        data.getCombobox().getLocate_stamp().clear();
        YingZhangActivity none = open();
        tap(none, R.id.re_shop);
        assertEquals("没有获取到附近刻章点列表,请检查网络!", ShadowToast.getTextOfLatestToast());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.tv_conform));
        assertFalse(sheet.isShowing());
        assertEquals("", text(none, R.id.tv_shop));
    }

    /**
     * The back key and the back arrow ask first, and cancelling keeps the screen; the arrow's
     * confirm ends the flow: MyApplication.exit() finishes every screen that registered, here an
     * earlier stamp choice screen.
     */
    @Test
    public void backAsksAndArrowConfirmEndsFlow() {
        YingZhangActivity flowScreen = open();
        YingZhangActivity a = open();
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出当前办理流程", shadowOf(ask).getMessage().toString());
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());
        tap(a, R.id.img_back);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        assertTrue(flowScreen.isFinishing());
    }
}
