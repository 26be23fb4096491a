// Stand-in: a bare screen outside this code; the jobs only open it with the right extras.
package com.solvefen.gz.view.activity.gongshang;

import android.app.Activity;

public class EntZhiZhaoExpressActivity extends Activity {}
