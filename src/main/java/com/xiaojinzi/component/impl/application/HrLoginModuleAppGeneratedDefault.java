/*
 * Names the "hrLogin" host, camel-cased as written, at priority 0, and adds no module application
 * beyond the base list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class HrLoginModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "hrLogin";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Only the inherited list setup runs for this host.
        super.initList();
    }

}
