package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface UpdateReadConvertLeader extends NetLeader {
    /**
     * Receives the int requestId, so the implementer can tell which request ended.
     */
    void updateReadConvertSusseed(int requestId);
}
