/*
 * Data holder for an order creation answer; beyond the status fields of BaseDataBean its only
 * content is data.order.id.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * Answer of order/addOrder.do: the new order under data.order; its id is then paid through
 * weixinOrder.
 */
public class AddOrderBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * The order id as a String; it stays null until set, so check it before using it.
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
