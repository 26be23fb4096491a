package com.solvefen.gz.gz_bean.respones;

/** Answers of the step saves. */
public class Step1SaveBean {

    /** The saved sub-process and its cost. */
    public static class DataBean {
        private String processId;
        private ExtendBean extend;

        public String getProcessId() {
            return processId;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public static class ExtendBean {
            private String cost;

            public String getCost() {
                return cost;
            }
        }
    }
}
