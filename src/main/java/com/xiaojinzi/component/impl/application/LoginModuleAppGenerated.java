/*
 * Declares the "login" host at priority 0. When its list is initialized, it adds one
 * AuthApplication to the inherited module application list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.quavoro.authentication.AuthApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class LoginModuleAppGenerated extends ModuleApplicationImpl {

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
        // Base setup comes first, so the AuthApplication is appended after any entries the base
        // class adds.
        super.initList();
        // The host is "login", but the module application type added is AuthApplication; a new one
        // is created on each call.
        moduleAppList.add(new com.quavoro.authentication.AuthApplication());
    }

}
