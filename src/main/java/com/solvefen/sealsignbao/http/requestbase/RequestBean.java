package com.solvefen.sealsignbao.http.requestbase;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a call: callers fill map, which goes to the server as the call's fields.
 */
public class RequestBean {

    public Map<String, String> map = new HashMap<>();

    /**
     * @param withVersion whether the version goes along as the "version" field
     */
    public RequestBean(String version, boolean withVersion) {
        if (withVersion) {
            map.put("version", version);
        }
    }
}
