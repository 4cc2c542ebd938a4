/*
 * Declares the "tv" host at priority 0. On list initialization it appends one TVApplication to the
 * inherited module application list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.quavoro.tv.TVApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class TvModuleAppGenerated extends ModuleApplicationImpl {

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
        // The base setup runs before the append, so TVApplication follows any base entries.
        super.initList();
        // A new TVApplication is created each time initList runs.
        moduleAppList.add(new com.quavoro.tv.TVApplication());
    }

}
