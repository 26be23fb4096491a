package com.solvefen.gz.gz_bean.request;

/** The cost of the tax-control device of a tax sub-process. */
public class GZBuyCDRDateBean {
    private String cost;
    private String processSubTax;

    public void setProcessSubTax(String processSubTax) {
        this.processSubTax = processSubTax;
    }
}
