/*
 * Maps the list of material types: data holds MaterialTypeBean rows, each pairing an id with a
 * display name.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * All material types under data.materialType.
 */
public class GetMaterialTypeBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. An empty list and a null list both mean no types, but only the null one
         * fails on size().
         */
        private List<MaterialTypeBean> materialType;

        public List<MaterialTypeBean> getMaterialType() {
            return materialType;
        }

        public void setMaterialType(List<MaterialTypeBean> materialType) {
            this.materialType = materialType;
        }

        public static class MaterialTypeBean {

            /**
             * id is text, so matching a type by id needs equals, not ==.
             */
            private String id;
            private String typeName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
