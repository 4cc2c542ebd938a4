/*
 * Sets a LiveActivity's integer id from the "id" extra. The one-argument injectAttrValue feeds the
 * activity's intent extras to the two-argument form, and injectService does nothing.
 */
package com.quavoro.tv.ui.live;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class LiveActivity_inject implements Inject<LiveActivity> {

    @Override
    public void injectService(LiveActivity target) {

    }

    @Override
    public void injectAttrValue(
            LiveActivity target
    ) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(
            LiveActivity target
            ,
            android.os.Bundle bundle    ) {
        if (bundle == null) {
            return;
        }
        
        // Reads "id" as an int with the current getId() as the fallback, so an absent key keeps
        // the old id.
        target.setId(ParameterSupport.getInt(bundle, "id", target.getId()));

    }

}
