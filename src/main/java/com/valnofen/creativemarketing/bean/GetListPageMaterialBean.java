/*
 * Maps one page of materials: data holds a list of MaterialsBean rows, each carrying five text
 * fields. MaterialsBean is Parcelable. Its Parcel constructor, CREATOR and writeToParcel must
 * agree on field order for an instance to come back intact after crossing components.
 */
package com.valnofen.creativemarketing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * One page of materials (of one type, or of all types) under data.materials.
 */
public class GetListPageMaterialBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<MaterialsBean> materials;

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public void setMaterials(List<MaterialsBean> materials) {
            this.materials = materials;
        }

        /**
         * Parcelable because the edit screen gets it through an intent extra ("materialsBean").
         */
        public static class MaterialsBean implements Parcelable {

            private String id;
            private String typeId;
            private String title;
            private String introduce;
            private String thumbImg;

            /**
             * Kept because the Parcel constructor would otherwise remove the implicit no-argument
             * constructor.
             */
            public MaterialsBean() {
            }

            /**
             * Reads id, typeId, title, introduce and thumbImg in the order writeToParcel writes
             * them. A Parcel keeps no names, so a mismatch would shift values between fields
             * without any error.
             */
            protected MaterialsBean(Parcel in) {
                id = in.readString();
                typeId = in.readString();
                title = in.readString();
                introduce = in.readString();
                thumbImg = in.readString();
            }

            /**
             * The framework looks up this public static final CREATOR field by name to rebuild
             * MaterialsBean instances and arrays of them.
             */
            public static final Creator<MaterialsBean> CREATOR = new Creator<MaterialsBean>() {
                @Override
                public MaterialsBean createFromParcel(Parcel in) {
                    return new MaterialsBean(in);
                }

                @Override
                public MaterialsBean[] newArray(int size) {
                    return new MaterialsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0: the parcel holds only strings, no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Null strings are written and read back as null, so an unset thumbImg stays null
                // on the other side. Add any new field here and in the Parcel constructor at the
                // same position.
                dest.writeString(id);
                dest.writeString(typeId);
                dest.writeString(title);
                dest.writeString(introduce);
                dest.writeString(thumbImg);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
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
