/*
 * Two levels of nesting lead from the decoded answer to five text values. getData().getResult()
 * returns the ResultBean, and either call can return null until set. The same shape is declared
 * separately in WeixinPrePayBean, so code taking one type cannot take the other.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * WeChat pay arguments for an order under data.result.
 */
public class WeixinOrderBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setResult runs; check it before reading any value.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * All strings, as the WeChat PayReq fields they fill.
         */
        public static class ResultBean {

            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is kept as text, so it is copied on exactly as received, without numeric
             * parsing.
             */
            private String timestamp;
            /**
             * sign is passed along unchanged with the other values. The WeChat pay signature
             * covers the request fields, so changing any of them after decoding makes the
             * signature no longer match.
             */
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
