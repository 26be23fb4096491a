package com.solvefen.sealsignbao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvefen.sealsignbao.view.activity.base.MyApplication;

/**
 * The session kept in the preferences named "session": the user id and token that sign-in saved
 * under "userId" and "token", and the choices of the current flow.
 */
public class SessionUtils {

    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return preferences().getString("userId", "");
    }

    public static String getToken() {
        return preferences().getString("token", "");
    }

    /**
     * "1" pickup in person, "2" courier delivery.
     */
    public static void savePickupType(String pickupType) {
        preferences().edit().putString("pickupType", pickupType).apply();
    }

    public static void setOperatorType(String operatorType) {
        preferences().edit().putString("operatorType", operatorType).apply();
    }

    public static void setBranch(boolean branch) {
        preferences().edit().putBoolean("branch", branch).apply();
    }
}
