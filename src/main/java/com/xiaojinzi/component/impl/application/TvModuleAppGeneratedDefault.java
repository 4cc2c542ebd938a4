/*
 * Repeats the "tv" host at priority 0, as TvModuleAppGenerated does, but appends no module
 * application.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class TvModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "tv";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Only the inherited list setup runs; the TVApplication entry comes from the non-Default
        // class.
        super.initList();
    }

}
