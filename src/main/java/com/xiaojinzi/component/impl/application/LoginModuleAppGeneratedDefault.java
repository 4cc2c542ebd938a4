/*
 * Repeats the "login" host at priority 0, the same host as LoginModuleAppGenerated, but
 * contributes no module application.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class LoginModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "login";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // No AuthApplication is added here; that entry comes only from the non-Default class.
        super.initList();
    }

}
