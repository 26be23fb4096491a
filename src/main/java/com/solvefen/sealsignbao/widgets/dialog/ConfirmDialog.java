package com.solvefen.sealsignbao.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A question with two buttons. The four-argument show reports onCancel/onConfirm, the three-argument
 * one onNegative/onPositive.
 */
public class ConfirmDialog {

    /**
     * Each caller implements only the pair that its show reports.
     */
    public interface ConfirmListener {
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
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onConfirm();
                } else {
                    listener.onCancel();
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", onClick)
                .setPositiveButton("确定", onClick)
                .show();
    }

    public static void show(Context context, String message, final ConfirmListener listener) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onPositive();
                } else {
                    listener.onNegative();
                }
            }
        };
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("否", onClick)
                .setPositiveButton("是", onClick)
                .show();
    }
}
