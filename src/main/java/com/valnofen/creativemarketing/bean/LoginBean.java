/*
 * Maps a login answer: data holds the session id and one UserBean with the account fields. Callers
 * read getData().getSessionid() for the session and getData().getUser() for the account, and both
 * stay null until set.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

/**
 * Answer of user/appLogin.do and user/checkCode.do: the session id and the logged-in user.
 */
public class LoginBean extends BaseDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text as received; nothing here trims or checks it, so an empty string passes through
         * like any other value.
         */
        private String sessionid;
        private UserBean user;

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * authDate is epoch milliseconds as a digit string; state "-1" means disabled.
         */
        public static class UserBean {

            private String phone;
            private String randPwd;
            private String userType;
            /**
             * Digit text; Long.parseLong gives the milliseconds, whereas Integer.parseInt throws
             * for any value above 2147483647.
             */
            private String authDate;
            /**
             * A text code: compare with "-1".equals(state), which also handles a null state
             * without throwing.
             */
            private String state;
            /**
             * The only int in the user, so it reads 0 when never set, while every other field
             * reads null.
             */
            private int workSnum;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRandPwd() {
                return randPwd;
            }

            public void setRandPwd(String randPwd) {
                this.randPwd = randPwd;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getAuthDate() {
                return authDate;
            }

            public void setAuthDate(String authDate) {
                this.authDate = authDate;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getWorkSnum() {
                return workSnum;
            }

            public void setWorkSnum(int workSnum) {
                this.workSnum = workSnum;
            }
        }
    }
}
