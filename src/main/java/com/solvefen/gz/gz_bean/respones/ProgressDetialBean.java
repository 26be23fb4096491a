/*
 * Answer of process/detail (getMainProgress_detial). Gson fills DataBean straight from the JSON by
 * field name, so renaming a field silently drops its value. The outer ProgressDetialBean has no
 * fields; the call's data is DataBean itself. DataBean holds one process: the ids and codes of its
 * current sub-process, one model per sub-process, and the rows of its timeline.
 */
package com.solvefen.gz.gz_bean.respones;

import com.solvefen.gz.gz_bean.request.GZBuyCDRDateBean;
import com.solvefen.gz.gz_bean.request.ZhiZhaoExpressBean;

import java.util.List;

/** The detail of one process. */
public class ProgressDetialBean {

    /**
     * A process: its current sub-process (id, type "1" licence, "2" seal, "3" tax, "4" bank,
     * "5" social security, and state), the models of its sub-processes and the timeline rows.
     */
    public static class DataBean {
        private String id;
        private String organizationName;
        private String operatorType;
        private String curProcessSub;
        /**
         * A type code held as text, such as "2": compare it with equals, because a String parsed
         * from JSON is not the same object as a literal.
         */
        private String curProcessSubType;
        private String curProcessSubState;
        /**
         * Each sub-process model below is null when the JSON leaves out its key, so check it
         * before reading from it.
         */
        private AicModelBean processSubAicOModel;
        private BranchModelBean processSubMpsOModel;
        /**
         * The three fields below share BranchModelBean, whose only content is isbranch.
         */
        private BranchModelBean processSubTexOModel;
        private BranchModelBean processBankOModel;
        private BranchModelBean processSocSecOModel;
        private StampBillBean stampBillOModel;
        /**
         * Typed with the request bean GZBuyCDRDateBean, so the tax cost arrives in that bean's
         * cost field.
         */
        private GZBuyCDRDateBean taxCostIModel;
        /**
         * Timeline rows in the order the server sends them; the list is null when absent, so test
         * it with CollectionUtils.isEmpty before looping.
         */
        private List<ProcessDataOModelListBean> processDataOModelList;

        public String getId() {
            return id;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getCurProcessSub() {
            return curProcessSub;
        }

        public String getCurProcessSubType() {
            return curProcessSubType;
        }

        public String getCurProcessSubState() {
            return curProcessSubState;
        }

        public AicModelBean getProcessSubAicOModel() {
            return processSubAicOModel;
        }

        public BranchModelBean getProcessSubMpsOModel() {
            return processSubMpsOModel;
        }

        public BranchModelBean getProcessSubTexOModel() {
            return processSubTexOModel;
        }

        public BranchModelBean getProcessBankOModel() {
            return processBankOModel;
        }

        public BranchModelBean getProcessSocSecOModel() {
            return processSocSecOModel;
        }

        public StampBillBean getStampBillOModel() {
            return stampBillOModel;
        }

        public GZBuyCDRDateBean getTaxCostIModel() {
            return taxCostIModel;
        }

        public List<ProcessDataOModelListBean> getProcessDataOModelList() {
            return processDataOModelList;
        }

        /** The licence sub-process: the legal representative's name. */
        public static class AicModelBean {
            private String lawname;

            public String getLawname() {
                return lawname;
            }
        }

        /** A sub-process model; isbranch "Y" for a branch office. */
        public static class BranchModelBean {
            /**
             * Held as text; it is compared against "Y".
             */
            private String isbranch;

            public String getIsbranch() {
                return isbranch;
            }
        }

        /** The seal bill: the cost of the chosen stamps. */
        public static class StampBillBean {
            /**
             * The seal cost as text, not a number; parse it before any sum.
             */
            private String cost;

            public String getCost() {
                return cost;
            }
        }

        /** One timeline row: a step, or the delivery order of a step. */
        public static class ProcessDataOModelListBean {
            private String processState;
            private String processData;
            /**
             * resultTime is kept exactly as sent; nothing here parses it as a date.
             */
            private String resultTime;
            /** "0": the active step. */
            private String processBusinessState;
            /**
             * Filled on rows that carry a delivery order; on a plain step row it stays null unless
             * the server sends it.
             */
            private ZhiZhaoExpressBean orderDetail;

            public String getProcessState() {
                return processState;
            }

            public String getProcessData() {
                return processData;
            }

            public String getResultTime() {
                return resultTime;
            }

            public String getProcessBusinessState() {
                return processBusinessState;
            }

            public ZhiZhaoExpressBean getOrderDetail() {
                return orderDetail;
            }
        }
    }
}
