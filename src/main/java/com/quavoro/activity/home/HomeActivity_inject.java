/*
 * Copies launch arguments onto HomeActivity. The one-argument form reads the activity's own intent
 * extras and delegates to the two-argument form, which sets the tab from the "tab" key, keeping
 * the current tab when the key is absent. A null bundle leaves the activity unchanged.
 */
package com.quavoro.activity.home;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@ComponentGeneratedAnno
@Keep
public final class HomeActivity_inject implements Inject<HomeActivity> {
    @Override
    public void injectAttrValue(com.quavoro.activity.home.HomeActivity target) {
        // getExtras returns null when the intent carries no extras; the null check in the overload
        // covers that case.
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(com.quavoro.activity.home.HomeActivity target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The current tab is the fallback, so a bundle without "tab" sets the tab to its existing
        // value.
        target.setTab(ParameterSupport.getString(bundle, "tab", target.getTab()));
    }

    @Override
    public void injectService(com.quavoro.activity.home.HomeActivity target) {
    }
}
