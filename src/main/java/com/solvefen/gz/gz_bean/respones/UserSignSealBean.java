/*
 * One entry of getMySignSealList's answer; Gson fills both fields by name, and there are no
 * setters.
 */
package com.solvefen.gz.gz_bean.respones;

/** One of the user's seals. */
public class UserSignSealBean {
    private String signetId;
    private String signetName;

    public String getSignetId() {
        return signetId;
    }

    public String getSignetName() {
        return signetName;
    }
}
