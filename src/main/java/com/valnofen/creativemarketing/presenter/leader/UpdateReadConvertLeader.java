package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface UpdateReadConvertLeader extends NetLeader {
    /**
     * Receives the int articleId, so the implementer can tell which entry changed.
     */
    void updateReadConvertSusseed(int articleId);
}
