package com.solvefen.sealsignbao.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {

    public interface SizeCallback {
        void onFailed();

        void onSizeReady(int width, int height);
    }

    /**
     * Reads the image at url (an absolute http url) on a background thread and reports its pixel
     * size on the main thread. Only the bounds are decoded. A read error calls onFailed; bytes
     * that are no image give a size of -1 x -1. The context and the view are not used.
     */
    public static void loadImageSize(Context context, final String url, ImageView view, final SizeCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try {
                    byte[] bytes = read(url);
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed();
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSizeReady(options.outWidth, options.outHeight);
                    }
                });
            }
        }).start();
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
