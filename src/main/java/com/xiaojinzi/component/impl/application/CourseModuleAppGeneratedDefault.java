/*
 * Reports the "course" host at priority 0 and leaves the module application list exactly as the
 * base class initializes it.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class CourseModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "course";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Unlike the non-Default classes here that add an application, nothing follows the base
        // call.
        super.initList();
    }

}
