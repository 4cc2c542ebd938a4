/*
 * Copies the "language" and "id" extras into a PreviewResumeActivity through its setters. The
 * one-argument injectAttrValue passes the activity's intent extras to the two-argument form, which
 * does the work.
 */
package com.quavoro.resume.ui.preview;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

/**
 * Don't modify this
 */
@Keep
@ComponentGeneratedAnno
public final class PreviewResumeActivity_inject implements Inject<PreviewResumeActivity> {

    @Override
    public void injectService(PreviewResumeActivity target) {

    }

    @Override
    public void injectAttrValue(
            PreviewResumeActivity target
    ) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(
            PreviewResumeActivity target
            ,
            android.os.Bundle bundle    ) {
        if (bundle == null) {
            return;
        }
        
        // Each getter value is the fallback, so a key missing from the bundle leaves that field
        // unchanged.
        target.setLanguage(ParameterSupport.getString(bundle, "language", target.getLanguage()));
        target.setId(ParameterSupport.getString(bundle, "id", target.getId()));

    }

}
