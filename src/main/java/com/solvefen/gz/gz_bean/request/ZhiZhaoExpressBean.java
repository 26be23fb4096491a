package com.solvefen.gz.gz_bean.request;

/** The delivery order of a finished step (e.g. the licence sent by courier). */
public class ZhiZhaoExpressBean {
    /** "0": the order can still be tracked. */
    private String lockStatus;
    private String toodId;
    /** "1" pickup, otherwise courier. */
    private String distributionType;
    private String orderRecipienterName;
    private String orderRecipienterNumber;
    private String orderAddress;
    private String orderType;
    private String orderId;

    public String getLockStatus() {
        return lockStatus;
    }

    public String getToodId() {
        return toodId;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public String getOrderRecipienterName() {
        return orderRecipienterName;
    }

    public String getOrderRecipienterNumber() {
        return orderRecipienterNumber;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }
}
