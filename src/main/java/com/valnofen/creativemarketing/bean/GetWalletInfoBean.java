/*
 * Maps the wallet figures: data holds one WalletBean with three money amounts as doubles.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * The wallet amounts under data.wallet.
 */
public class GetWalletInfoBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setWallet runs; check it before reading the amounts.
         */
        private WalletBean wallet;

        public WalletBean getWallet() {
            return wallet;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public static class WalletBean {

            /**
             * Each amount is a double defaulting to 0.0, so a figure never set shows as 0.0.
             * Binary doubles round, for example 0.1 + 0.2 is 0.30000000000000004, so a sum or
             * difference of two amounts needs formatting, e.g. with "%.2f", before display.
             */
            private double allMoney;
            private double surplusMoney;
            private double withMoney;

            public double getAllMoney() {
                return allMoney;
            }

            public void setAllMoney(double allMoney) {
                this.allMoney = allMoney;
            }

            public double getSurplusMoney() {
                return surplusMoney;
            }

            public void setSurplusMoney(double surplusMoney) {
                this.surplusMoney = surplusMoney;
            }

            public double getWithMoney() {
                return withMoney;
            }

            public void setWithMoney(double withMoney) {
                this.withMoney = withMoney;
            }
        }
    }
}
