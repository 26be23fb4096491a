/*
 * Delivery address sent as the JSON body of seal/address and read back from its answer, with Gson
 * mapping the fields by name.
 */
package com.solvefen.gz.gz_bean.respones;

/** A delivery address. */
public class AddressBean {
    private String name;
    private String mobile;
    private String allAddr;
    /**
     * goodsId has no setter, so it is only ever filled from the server's answer.
     */
    private String goodsId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAllAddr() {
        return allAddr;
    }

    public void setAllAddr(String allAddr) {
        this.allAddr = allAddr;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
