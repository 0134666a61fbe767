/*
 * Extends BaseDataBean without adding anything, so it holds only inherited members.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

public class AddMaterialContentBean extends BaseDataBean {

}
