/*
 * Extends NetLeader with the single no-argument method addCompanyUserSusseed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface AddCompanyUserLeader extends NetLeader {
    void addCompanyUserSusseed();
}
