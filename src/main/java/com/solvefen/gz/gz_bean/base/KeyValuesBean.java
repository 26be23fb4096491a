package com.solvefen.gz.gz_bean.base;

import java.io.Serializable;

/** An id and its label, e.g. a stamp type or a carving point. */
public class KeyValuesBean implements Serializable {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
