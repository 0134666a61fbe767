/*
 * Extends NetLeader with the single no-argument method updateEmploySusseed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface UpdateEmployLeader extends NetLeader {
    void updateEmploySusseed();
}
