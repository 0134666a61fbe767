/*
 * Declares no members of its own and only extends NetLeader.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface FileUpLoadLeader extends NetLeader {
}
