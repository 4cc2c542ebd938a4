/*
 * Reports the "resume" host at priority 0 and leaves the module application list as the base class
 * builds it.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class ResumeModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "resume";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // No entry is appended after the inherited setup for this host.
        super.initList();
    }

}
