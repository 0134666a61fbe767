package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetTypeByCodeLeader extends NetLeader {

    /**
     * The name comes before the id; both are Strings, so reversing them is not caught.
     */
    void getTypeByCodeSusseed(String typeName, String typeId);
}
