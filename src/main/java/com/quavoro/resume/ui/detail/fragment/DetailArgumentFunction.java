/*
 * Supplies a ResumeDetailFragment argument on demand, chosen by type: 0 returns the uuid argument
 * and any other type returns the language argument, each with a fallback when the argument is
 * missing.
 */
package com.quavoro.resume.ui.detail.fragment;

import kotlin.jvm.functions.Function0;

public final class DetailArgumentFunction implements Function0 {
    public final int type;
    public final ResumeDetailFragment fragment;

    public DetailArgumentFunction(ResumeDetailFragment resumeDetailFragment, int type) {
        this.type = type;
        this.fragment = resumeDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentType = this.type;
        ResumeDetailFragment fragment = this.fragment;
        // requireArguments throws if the fragment has no arguments bundle, so invoke must run only
        // after arguments are attached.
        switch (currentType) {
            case 0: {
                String uuid = fragment.requireArguments().getString("key_uuid");
                return uuid == null ? "" : uuid;
            }
            default: {
                String language = fragment.requireArguments().getString("key_language");
                // For example, type 1 with no key_language entry returns "chinese".
                return language == null ? "chinese" : language;
            }
        }
    }
}
