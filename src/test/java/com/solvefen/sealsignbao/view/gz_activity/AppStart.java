package com.solvefen.sealsignbao.view.gz_activity;

import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.signIn;
import static com.solvefen.sealsignbao.view.gz_activity.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shgft.gzychb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README: mvn -B -q test -Dtest=AppStart), left out of the test run by its name. It does the
 * host's part: starts the server stand-in, saves the session of stub user u1 as sign-in would, launches
 * the seal list and the progress screen of process p1, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        signIn("u1", "t1");
        show(Robolectric.buildActivity(YinZhangListActivity.class).setup().get());
        Intent progress = new Intent(RuntimeEnvironment.getApplication(), ProgressDetialActivity.class)
                .putExtra("processId", "p1");
        show(Robolectric.buildActivity(ProgressDetialActivity.class, progress).setup().get());
    }

    private static void show(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 2400);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(screen);
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
