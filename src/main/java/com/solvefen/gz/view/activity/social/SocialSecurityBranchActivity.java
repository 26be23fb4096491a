// Stand-in: a bare screen outside this code; the jobs only open it with the right extras.
package com.solvefen.gz.view.activity.social;

import android.app.Activity;

public class SocialSecurityBranchActivity extends Activity {}
