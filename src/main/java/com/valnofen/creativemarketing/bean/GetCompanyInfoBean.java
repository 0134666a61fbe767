/*
 * Carries only BaseDataBean's members, since it declares nothing of its own.
 */
package com.valnofen.creativemarketing.bean;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;

public class GetCompanyInfoBean extends BaseDataBean {
}
