/*
 * Reports the "job" host at priority 0. Although it is named Default, it appends a JobApplication
 * to the module application list after the base setup.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class JobModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        // Same host as JobServiceGenerated.
        return "job";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        super.initList();
        // The class is referenced by its fully qualified name, so no import is needed. Each
        // initList call creates a new instance.
        moduleAppList.add(new com.quavoro.job.JobApplication());
    }

}
