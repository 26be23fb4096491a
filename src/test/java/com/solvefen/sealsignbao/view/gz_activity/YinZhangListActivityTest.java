package com.solvefen.sealsignbao.view.gz_activity;

import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.findText;
import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.signIn;
import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shgft.gzychb.R;
import com.solvefen.gz.view.activity.GZWebViewSignetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The seal list against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class YinZhangListActivityTest {

    /**
     * Set by open(), so each test must call open() before list() or content().
     */
    private YinZhangListActivity activity;

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private View content() {
        return activity.getWindow().getDecorView();
    }

    private void open() {
        // setup() runs create, start and resume, which sends the load; its answer reaches the
        // screen only later, through the main looper, hence the waitFor calls after open().
        activity = Robolectric.buildActivity(YinZhangListActivity.class).setup().get();
    }

    /** The user's seals fill the list, and a tap opens the tapped seal by its signetId. */
    @Test
    public void listsTheUsersSealsAndOpensTheTappedOne() {
        signIn("u1", "t1");
        open();
        assertEquals("印章管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        // RecyclerView creates row views only after a measure and layout pass, so without these
        // two calls getChildAt(1) and findText inside the list would find no rows.
        list().measure(0, 0);
        list().layout(0, 0, 480, 800);
        assertNull(findText(content(), "暂无数据"));
        assertNotNull(findText(list(), "示例科技有限公司财务专用章"));

        // Child 1 is the second row, whose seal the seed gives the signetId sg1002.
        list().getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GZWebViewSignetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sg1002", next.getStringExtra("signetId"));
    }

    /**
     * A load that the server refuses shows the retry view with the server's message below the
     * title bar, whose back arrow a touch still reaches; a tap on the retry view loads again.
     */
    @Test
    public void refusedLoadShowsRetryAndTapLoadsAgain() {
        signIn("u1", "wrong");
        open();
        waitFor(() -> findText(content(), "暂无数据") != null);
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list().getAdapter().getItemCount());

        // The touch goes through the decor view at the arrow's centre, so hit testing has to reach
        // the arrow past the retry view; performClick alone would skip that.
        View arrow = activity.findViewById(R.id.img_back);
        int[] at = new int[2];
        arrow.getLocationInWindow(at);
        assertTrue(arrow.getHeight() > 0);
        float x = at[0] + arrow.getWidth() / 2f;
        float y = at[1] + arrow.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        content().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // A click from a touch is posted to the looper, so it runs only here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        signIn("u1", "t1");
        findText(content(), "暂无数据").performClick();
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertNull(findText(content(), "暂无数据"));
    }

    /** An empty answer shows the retry view too. */
    @Test
    public void noSealsShowsRetry() {
        signIn("u2", "t2");
        open();
        waitFor(() -> findText(content(), "暂无数据") != null);
        assertEquals(0, list().getAdapter().getItemCount());
    }

    /** The back arrow closes the screen. */
    @Test
    public void backArrowCloses() {
        signIn("u1", "t1");
        open();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
