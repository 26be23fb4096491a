/*
 * Static data of the seal choice, which gz_jingtaidata returns and Gson fills by field name, so
 * names such as stamp_type and locate_stamp must match the JSON keys. The checkbox part holds the
 * stamp types, and the combobox part holds the materials and carving points. Every nested type is
 * also Serializable, so the whole tree can be passed on as one Serializable value.
 */
package com.solvefen.gz.gz_bean.respones;

import com.solvefen.gz.gz_bean.base.KeyValuesBean;

import java.io.Serializable;
import java.util.List;

/** The static data of the seal choice. */
public class FinalDataBean implements Serializable {
    private CheckboxBean checkbox;
    private ComboboxBean combobox;

    public CheckboxBean getCheckbox() {
        return checkbox;
    }

    public ComboboxBean getCombobox() {
        return combobox;
    }

    public static class CheckboxBean implements Serializable {
        private List<KeyValuesBean> stamp_type;

        public List<KeyValuesBean> getStamp_type() {
            return stamp_type;
        }
    }

    public static class ComboboxBean implements Serializable {
        private List<MaterialBean> material;
        private List<LocateStampBean> locate_stamp;

        public List<MaterialBean> getMaterial() {
            return material;
        }

        public List<LocateStampBean> getLocate_stamp() {
            return locate_stamp;
        }

        public static class MaterialBean implements Serializable {
            private String materialType;
            private String description;
            /**
             * price is kept as the text the server sent, so callers parse it before doing any
             * arithmetic.
             */
            private String price;

            public String getMaterialType() {
                return materialType;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice() {
                return price;
            }
        }

        /** The carving points of one area. */
        public static class LocateStampBean implements Serializable {
            /**
             * Each entry is one carving point as an id and label pair; the list stays null when
             * the JSON has no such key.
             */
            private List<KeyValuesBean> keyModelList;

            public List<KeyValuesBean> getKeyModelList() {
                return keyModelList;
            }
        }
    }
}
