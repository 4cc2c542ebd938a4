/*
 * Declares the inject(ShowcaseActivity) call that Hilt_ShowcaseActivity.inject() makes on the
 * activity component.
 */
package com.quavoro.activity.resume.showcase;

import dagger.hilt.InstallIn;

import codegen.OriginatingElement;

import injection.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ShowcaseActivity.class)
@InstallIn(components.ActivityComponent.class)
@GeneratedEntryPoint
public interface ShowcaseActivityEntryPoint {
    void inject(ShowcaseActivity activity);
}
