package com.solvefen.sealsignbao.http;

/**
 * The server's answer envelope. code {@link BaseTask#SUCCESS} means success; otherwise message says why.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
