/*
 * Extends NetLeader with deleteFromMaterialSusseed, which receives an int requestId.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface DeleteFromMaterialLeader extends NetLeader {
    void deleteFromMaterialSusseed(int requestId);
}
