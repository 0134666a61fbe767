/*
 * Extends NetLeader with addMaterialInfoSusseed, which takes materialId, title, introduce and
 * thumbImg, all as Strings.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface AddMaterialInfoLeader extends NetLeader {
    void addMaterialInfoSusseed(String materialId, String title, String introduce, String thumbImg);
}
