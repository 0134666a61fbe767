/*
 * Data holder for a material save answer: the status fields of BaseDataBean plus data, which wraps
 * one material whose id, title, introduction and thumbnail are all plain Strings.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * Answer of material/addMaterialInfo.do and material/updateMaterialInfo.do: the saved material under
 * data.materia.
 */
public class AddMaterialInfoBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; check it before reading any of its fields.
         */
        private MateriaBean materia;

        public MateriaBean getMateria() {
            return materia;
        }

        public void setMateria(MateriaBean materia) {
            this.materia = materia;
        }

        public static class MateriaBean {

            /**
             * A field whose setter was never called stays null rather than becoming an empty
             * string.
             */
            private String id;
            private String title;
            private String introduce;
            private String thumbImg;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getThumbImg() {
                return thumbImg;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }
        }
    }
}
