/*
 * Copies the "language" and "id" intent extras into a PreviewResumeActivity through its setters.
 * The no-Bundle overload reads the activity's own intent extras and delegates to the Bundle
 * overload.
 */
package com.quavoro.activity.resume.preview;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class PreviewResumeActivity_inject implements Inject<PreviewResumeActivity> {

    @Override
    public void injectAttrValue(PreviewResumeActivity hostObj) {
        injectAttrValue(hostObj, hostObj.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(PreviewResumeActivity hostObj, Bundle extras) {
        // With no extras, both fields keep their current values.
        if (extras == null) {
            return;
        }
        // The current getter value is passed as the fallback for a missing key.
        hostObj.setLanguage(ParameterSupport.getString(extras, "language", hostObj.getLanguage()));
        hostObj.setUuid(ParameterSupport.getString(extras, "id", hostObj.getUuid()));
    }

    @Override
    public void injectService(PreviewResumeActivity hostObj) {
    }

}
