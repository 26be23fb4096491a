/*
 * Answer of the sign/ calls: the document to sign, wrapping its list of pages. Each page gives its
 * image path before and after signing.
 */
package com.solvefen.gz.gz_bean.respones;

import com.solvefen.sealsignbao.bean.sign.SignatureDocumentPageBean;

import java.io.Serializable;
import java.util.List;

/** A document to sign, with its pages. */
public class SignProgressBaseBean implements Serializable {
    /**
     * Gson matches this field name to the JSON key, so keep its spelling and its getter's exactly
     * as they stand.
     */
    private TSignatureDocumentAndFilesVoBean tSignatureDocumentAndFilesVo;

    public TSignatureDocumentAndFilesVoBean gettSignatureDocumentAndFilesVo() {
        return tSignatureDocumentAndFilesVo;
    }

    public static class TSignatureDocumentAndFilesVoBean implements Serializable {
        private List<SignatureDocumentPageBean> signatureDocumentPageList;

        public List<SignatureDocumentPageBean> getSignatureDocumentPageList() {
            return signatureDocumentPageList;
        }
    }
}
