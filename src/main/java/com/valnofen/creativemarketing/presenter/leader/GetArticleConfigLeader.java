package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetArticleConfigLeader extends NetLeader {
    /**
     * Both values are ints, so a fractional share rate or countdown cannot be passed.
     */
    void inttArticleConfig(int shareRate, int countDown);
}
