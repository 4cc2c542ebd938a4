/*
 * Supplies the "Task" host at priority 0 and leaves the module application list untouched beyond
 * the base setup.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class TaskModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        // Unlike every other host in this package, this one starts with an uppercase letter.
        return "Task";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        super.initList();
    }

}
