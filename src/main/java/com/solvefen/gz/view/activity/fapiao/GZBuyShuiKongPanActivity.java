// Stand-in: a bare screen outside this code; the jobs only open it with the right extras.
package com.solvefen.gz.view.activity.fapiao;

import android.app.Activity;

public class GZBuyShuiKongPanActivity extends Activity {}
