/*
 * Both show overloads build the same AlertDialog through ask; they differ in title, button labels
 * and which listener pair the buttons call. The listener methods are bound as method references
 * when show runs, so a null listener throws there. Each button runs its Runnable when tapped.
 */
package com.solvefen.sealsignbao.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A question with two buttons. The four-argument show reports onCancel/onConfirm, the three-argument
 * one onNegative/onPositive.
 */
public class ConfirmDialog {

    /**
     * Each caller implements only the pair that its show reports.
     */
    public interface ConfirmListener {
        /**
         * The defaults do nothing, so a button whose method is not overridden only closes the
         * dialog.
         */
        default void onCancel() {
        }

        default void onConfirm() {
        }

        default void onNegative() {
        }

        default void onPositive() {
        }
    }

    public static void show(Context context, String title, String message, final ConfirmListener listener) {
        ask(context, title, message, "取消", "确定", listener::onCancel, listener::onConfirm);
    }

    /**
     * Passes a null title, unlike the four-argument form.
     */
    public static void show(Context context, String message, final ConfirmListener listener) {
        ask(context, null, message, "否", "是", listener::onNegative, listener::onPositive);
    }

    private static void ask(Context context, String title, String message, String negative, String positive,
                            final Runnable onNegative, final Runnable onPositive) {
        // The builder's show creates and displays the dialog; nothing is returned, so callers
        // cannot dismiss it themselves.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, (dialog, which) -> onNegative.run())
                .setPositiveButton(positive, (dialog, which) -> onPositive.run())
                .show();
    }
}
