/*
 * Declares a second "community" host at priority 0. It shares the host string with
 * CommunityModuleAppGenerated, but appends nothing to the module application list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class CommunityModuleAppGeneratedDefault extends ModuleApplicationImpl {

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
        // Only the inherited setup runs; the CommunityApplication entry comes from the non-Default
        // class.
        super.initList();
    }

}
