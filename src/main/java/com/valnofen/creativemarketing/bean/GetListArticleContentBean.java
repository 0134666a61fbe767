/*
 * Data holder for the content blocks of one article: the status fields of BaseDataBean plus a list
 * of MaterialContent under data.contentls.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;

import java.util.List;

/**
 * The content blocks of one article under data.contentls.
 */
public class GetListArticleContentBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so check it before iterating.
         */
        private List<MaterialContent> contentls;

        public List<MaterialContent> getContentls() {
            return contentls;
        }

        public void setContentls(List<MaterialContent> contentls) {
            this.contentls = contentls;
        }
    }
}
