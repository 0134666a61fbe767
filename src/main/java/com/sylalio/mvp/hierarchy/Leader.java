package com.sylalio.mvp.hierarchy;

/**
 * 领导者：持有下属model/presenter的一方。它销毁时由MvpModel.destroy(leader)通知所有下属。
 */
public interface Leader {
}
