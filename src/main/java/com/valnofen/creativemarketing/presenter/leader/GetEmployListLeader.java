/*
 * Adds no methods, so implementers get only what NetLeader declares.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetEmployListLeader extends NetLeader {
}
