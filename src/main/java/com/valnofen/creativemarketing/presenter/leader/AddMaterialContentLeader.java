/*
 * Extends NetLeader with the single no-argument method addMaterialContentSusseed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface AddMaterialContentLeader extends NetLeader {
    void addMaterialContentSusseed();
}
