/*
 * Extends NetLeader with the single no-argument method addWithDrawSusseed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

/**
 *
 * 接口
 */
public interface AddWithDrawLeader extends NetLeader {
    void addWithDrawSusseed();
}
