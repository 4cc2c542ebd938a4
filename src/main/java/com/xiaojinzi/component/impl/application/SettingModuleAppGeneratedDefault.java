/*
 * Reports the "setting" host at priority 0 and adds no module application beyond what the base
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
public final class SettingModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "setting";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // Only the inherited list setup runs for the "setting" host.
        super.initList();
    }

}
