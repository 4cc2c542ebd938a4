/*
 * Sets a TVSearchActivity's keyword from the "keyword" extra. The one-argument injectAttrValue
 * passes the activity's intent extras to the two-argument form, and injectService does nothing.
 */
package com.quavoro.tv.ui.search;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class TVSearchActivity_inject implements Inject<TVSearchActivity> {

    @Override
    public void injectService(TVSearchActivity target) {

    }

    @Override
    public void injectAttrValue(
            TVSearchActivity target
    ) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(
            TVSearchActivity target
            ,
            android.os.Bundle bundle    ) {
        // A null bundle, as when the intent has no extras, returns before any setter runs.
        if (bundle == null) {
            return;
        }
        
        target.setKeyword(ParameterSupport.getString(bundle, "keyword", target.getKeyword()));

    }

}
