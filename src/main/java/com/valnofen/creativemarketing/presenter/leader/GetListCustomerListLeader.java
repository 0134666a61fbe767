/*
 * Adds nothing to PagingLeader and passes its type parameter D straight through.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListCustomerListLeader<D> extends PagingLeader<D> {//继承第一层里面的leader类
}
