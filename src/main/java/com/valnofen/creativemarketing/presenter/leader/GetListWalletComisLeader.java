/*
 * Adds nothing to PagingLeader and forwards its type parameter D unchanged.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListWalletComisLeader<D> extends PagingLeader<D> {//继承第一层里面的leader类
}
