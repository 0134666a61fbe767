/*
 * An empty BaseDataBean subclass whose state is only the inherited members.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

public class DeleteActicleBean extends BaseDataBean {

}
