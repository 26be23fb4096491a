/*
 * Body of seal/step2 (gz_step2_save): the seal choice, built with setters and turned into JSON by
 * Gson, so each field name is a key the server reads. Only StampCountBean has getters, which let a
 * caller read the counts back.
 */
package com.solvefen.gz.gz_bean.respones;

import java.io.Serializable;
import java.util.List;

/** The seal choice that step 2 saves. */
public class Step2SaveBean implements Serializable {
    private String id;
    private String locate;
    private String pickupaddress;
    private String material;
    private String goodLocal;
    /** "1" pickup, "2" courier. */
    private String pickuptype;
    /**
     * price and each count travel as text, for example count "2", not as JSON numbers.
     */
    private String price;
    /**
     * Gson's default settings leave a null list out of the JSON instead of sending an empty array.
     */
    private List<StampCountBean> counts;

    public void setId(String id) {
        this.id = id;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setPickupaddress(String pickupaddress) {
        this.pickupaddress = pickupaddress;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setGoodLocal(String goodLocal) {
        this.goodLocal = goodLocal;
    }

    public void setPickuptype(String pickuptype) {
        this.pickuptype = pickuptype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCounts(List<StampCountBean> counts) {
        this.counts = counts;
    }

    /** A stamp type code ("1"-"7") and how many. */
    public static class StampCountBean implements Serializable {
        private String stamptype;
        private String count;

        public String getStamptype() {
            return stamptype;
        }

        public void setStamptype(String stamptype) {
            this.stamptype = stamptype;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
