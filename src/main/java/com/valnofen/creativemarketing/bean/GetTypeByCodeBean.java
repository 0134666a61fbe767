/*
 * Maps a single material type: data holds one TypeBean with an id and a name, rather than a list
 * as in the all-types answer.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * One material type, looked up by its code, under data.type.
 */
public class GetTypeByCodeBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setType runs; check it before reading getId() or getTypeName().
         */
        private TypeBean type;

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public static class TypeBean {

            /**
             * Same two text fields as a MaterialTypeBean row, but a separate class, so one cannot
             * be passed where the other is expected.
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
