/*
 * Declares the "message" host at priority 0 and, on list initialization, appends one new
 * MessageApplication to the inherited module application list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.quavoro.message.MessageApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * Module App interface implementation class
 */
@ComponentGeneratedAnno
@Keep
public final class MessageModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "message";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        // The base class fills the list first, so MessageApplication follows its entries.
        super.initList();
        // Fully qualified, so the import above is not what this line relies on.
        moduleAppList.add(new com.quavoro.message.MessageApplication());
    }

}
