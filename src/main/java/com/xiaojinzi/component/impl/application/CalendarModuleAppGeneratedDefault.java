/*
 * Reports the "calendar" host at priority 0 and adds no module application beyond what the base
 * class puts in the list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class CalendarModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "calendar";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // The inherited initialization is the whole body; moduleAppList keeps only what the base
        // class adds.
        super.initList();
    }

}
