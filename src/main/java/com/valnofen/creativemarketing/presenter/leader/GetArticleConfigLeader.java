package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetArticleConfigLeader extends NetLeader {
    /**
     * Both values are ints, so a fractional read count or read time cannot be passed.
     */
    void inttArticleConfig(int readNums, int readTimes);
}
