/*
 * Gives the component framework the "alumni" host at priority 0, with the module application list
 * left as the base class builds it.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class AlumniModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "alumni";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Nothing is appended after the inherited setup, so this host adds no module application
        // of its own.
        super.initList();
    }

}
