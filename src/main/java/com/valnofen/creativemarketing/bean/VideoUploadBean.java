/*
 * Holds a video-upload result as nested holders: the outer object keeps one DataBean, whose single
 * AttBean carries the attachment's identity, naming, size, dimensions and URL. Getters and setters
 * only store and return values, with no checks or conversion. Reaching a value such as the URL
 * takes getData().getAtt().getAttachmentUrl(), and each step returns null until its setter has
 * run.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

public class VideoUploadBean extends BaseDataBean {

    /**
     * Stays null until setData runs; it is the only field this class adds to BaseDataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder whose only content is the att reference.
     */
    public static class DataBean {

        private AttBean att;

        public AttBean getAtt() {
            return att;
        }

        public void setAtt(AttBean att) {
            this.att = att;
        }

        /**
         * Attachment record matching ImgUploadBean.AttBean in field names, but attachmentModel,
         * attachmentNewname, attachmentWidth and attachmentHeight are Object here, so code shared
         * between the two must handle the differing types.
         */
        public static class AttBean {

            private String id;
            /**
             * Half of the twelve fields, namely pid, model, newname, outsite, width and height,
             * are typed Object, so their runtime type is whatever was set and callers must check
             * it before casting.
             */
            private Object attachmentPid;
            private Object attachmentModel;
            private String attachmentTitle;
            private String attachmentExt;
            private Object attachmentNewname;
            /**
             * The only primitive field: it reads 0 when never set, so an unset size cannot be told
             * apart from a size of 0.
             */
            private int attachmentSize;
            private String attachmentType;
            private Object attachmentOutsite;
            /**
             * Width and height as Object hold whatever was set, so reading a number from them
             * requires an instanceof check or a cast by the caller.
             */
            private Object attachmentWidth;
            private Object attachmentHeight;
            private String attachmentUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getAttachmentPid() {
                return attachmentPid;
            }

            public void setAttachmentPid(Object attachmentPid) {
                this.attachmentPid = attachmentPid;
            }

            public Object getAttachmentModel() {
                return attachmentModel;
            }

            public void setAttachmentModel(Object attachmentModel) {
                this.attachmentModel = attachmentModel;
            }

            public String getAttachmentTitle() {
                return attachmentTitle;
            }

            public void setAttachmentTitle(String attachmentTitle) {
                this.attachmentTitle = attachmentTitle;
            }

            public String getAttachmentExt() {
                return attachmentExt;
            }

            public void setAttachmentExt(String attachmentExt) {
                this.attachmentExt = attachmentExt;
            }

            public Object getAttachmentNewname() {
                return attachmentNewname;
            }

            public void setAttachmentNewname(Object attachmentNewname) {
                this.attachmentNewname = attachmentNewname;
            }

            public int getAttachmentSize() {
                return attachmentSize;
            }

            public void setAttachmentSize(int attachmentSize) {
                this.attachmentSize = attachmentSize;
            }

            public String getAttachmentType() {
                return attachmentType;
            }

            public void setAttachmentType(String attachmentType) {
                this.attachmentType = attachmentType;
            }

            public Object getAttachmentOutsite() {
                return attachmentOutsite;
            }

            public void setAttachmentOutsite(Object attachmentOutsite) {
                this.attachmentOutsite = attachmentOutsite;
            }

            public Object getAttachmentWidth() {
                return attachmentWidth;
            }

            public void setAttachmentWidth(Object attachmentWidth) {
                this.attachmentWidth = attachmentWidth;
            }

            public Object getAttachmentHeight() {
                return attachmentHeight;
            }

            public void setAttachmentHeight(Object attachmentHeight) {
                this.attachmentHeight = attachmentHeight;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }
        }
    }
}
