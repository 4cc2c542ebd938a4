/*
 * Another "message" host at priority 0, matching MessageModuleAppGenerated's host string, with
 * nothing appended to the module application list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class MessageModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "message";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Only the inherited initialization runs; no MessageApplication is added here.
        super.initList();
    }

}
