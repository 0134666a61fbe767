package com.valnofen.creativemarketing.bean.base;

/**
 * 所有接口返回的公共部分：{"code":200,"errMsg":"...","data":{...}}。
 * No data field here: each subclass declares its own typed data.
 */
public class BaseDataBean {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Judged by code alone; errMsg may be set on success too.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
