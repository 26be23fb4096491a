// Stand-in: a bare screen outside this code; the jobs only open it with the right extras.
package com.solvefen.sealsignbao.view.gz_activity;

import android.app.Activity;

public class YZ_PrePayActivity extends Activity {}
