/*
 * Shows short Android toasts through one shared instance; show and showToast do the same thing,
 * showToast forwarding to show.
 */
package com.solvefen.sealsignbao.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String message) {
        show(context, message);
    }
}
