package com.solvefen.sealsignbao.bean.sign;

import java.io.Serializable;

/** One page of a document to sign: the image of the page before and after signing. */
public class SignatureDocumentPageBean implements Serializable {
    private String preSignedPagePath;
    private String postSignedPagePath;

    public String getPreSignedPagePath() {
        return preSignedPagePath;
    }

    public String getPostSignedPagePath() {
        return postSignedPagePath;
    }
}
