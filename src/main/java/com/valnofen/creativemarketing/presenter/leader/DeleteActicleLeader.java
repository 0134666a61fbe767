/*
 * Extends NetLeader with deleteActicleSucceed, which receives an int requestId.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface DeleteActicleLeader extends NetLeader {
    void deleteActicleSucceed(int requestId);
}
