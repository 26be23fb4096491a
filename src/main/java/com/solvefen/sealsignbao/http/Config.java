package com.solvefen.sealsignbao.http;

/**
 * Server settings. The server is the stand-in of stubs/, which listens on this machine.
 */
public class Config {
    /** Base URL of every call; ends in "/". */
    public static final String URL = "http://127.0.0.1:18080/";
}
