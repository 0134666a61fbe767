/*
 * Data holder for a flow creation answer; beyond the status fields of BaseDataBean its only
 * content is data.flow.id.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * Answer of flow/addWorkFlow.do: the new purchase flow under data.flow; its id is then paid through
 * weixinPrePay.
 */
public class AddWorkFlowBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private FlowBean flow;

        public FlowBean getFlow() {
            return flow;
        }

        public void setFlow(FlowBean flow) {
            this.flow = flow;
        }

        public static class FlowBean {

            /**
             * The flow id as a String; it stays null until set, so check it before using it.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
