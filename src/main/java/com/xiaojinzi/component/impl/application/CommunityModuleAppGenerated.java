/*
 * Declares the "community" host at priority 0. On list initialization it appends one
 * CommunityApplication to the inherited module application list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.quavoro.community.CommunityApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class CommunityModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "community";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // The base setup runs before the append, so the CommunityApplication lands after anything
        // the base class adds.
        super.initList();
        // A fresh instance is built on every initList call.
        moduleAppList.add(new com.quavoro.community.CommunityApplication());
    }

}
