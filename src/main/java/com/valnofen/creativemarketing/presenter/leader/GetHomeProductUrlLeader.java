/*
 * Extends NetLeader with two outcomes: getHomeProductUrlSusseed with the URL String, or
 * getHomeProductUrlError with no arguments.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetHomeProductUrlLeader extends NetLeader {
    void getHomeProductUrlSusseed(String url);

    void getHomeProductUrlError();
}
