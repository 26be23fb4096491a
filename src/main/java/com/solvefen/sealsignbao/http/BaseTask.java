package com.solvefen.sealsignbao.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solvefen.sealsignbao.utils.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one server call off the main thread and hands its result back on the main thread:
 * onSuccess(data) when the envelope's code is {@link #SUCCESS}; otherwise, or when the call fails,
 * a toast with the server's message (or a network one) and onFail().
 */
public class BaseTask<T> {

    /** The envelope code of a successful answer. */
    public static final int SUCCESS = 200;

    private final Context context;
    private final Call<BaseResponse<T>> call;

    public BaseTask(Context context, Call<BaseResponse<T>> call) {
        this.context = context;
        this.call = call;
    }

    public void handleResponse(final ResponseListener<T> listener) {
        // Retrofit calls back on an OkHttp thread here, so results are posted to the main looper.
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<BaseResponse<T>>() {
            @Override
            public void onResponse(Call<BaseResponse<T>> c, final Response<BaseResponse<T>> response) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseResponse<T> body = response.body();
                        if (body != null && body.getCode() == SUCCESS) {
                            listener.onSuccess(body.getData());
                        } else {
                            fail(listener, body != null ? body.getMessage() : "服务器异常(" + response.code() + ")");
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResponse<T>> c, Throwable t) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        fail(listener, "网络连接失败,请检查网络");
                    }
                });
            }
        });
    }

    private void fail(ResponseListener<T> listener, String message) {
        ToastHelper.getInstance().show(context, message);
        listener.onFail();
    }

    public interface ResponseListener<T> {
        void onSuccess(T data);

        void onFail();
    }
}
