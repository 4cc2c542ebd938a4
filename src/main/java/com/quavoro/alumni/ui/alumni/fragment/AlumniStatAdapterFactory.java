/*
 * Implements Kotlin's Function0 so one class can act as two different no-argument lambdas over the
 * same fragment, chosen by the type tag fixed at construction. Each invoke call builds a new
 * adapter wired to a fresh AlumniStatCallback on the fragment, so a caller that needs one shared
 * adapter must keep the first result.
 */
package com.quavoro.alumni.ui.alumni.fragment;

import com.quavoro.alumni.ui.alumni.adapter.AlumniCompanyHeaderAdapter;
import com.quavoro.alumni.ui.alumni.adapter.AlumniTopCompanyAdapter;

import kotlin.jvm.functions.Function0;

// Lazily creates the company header adapter (type 0) or the top company adapter (any other type).
public final class AlumniStatAdapterFactory implements Function0 {
    public final int type;
    public final AlumniStatFragment fragment;

    public AlumniStatAdapterFactory(AlumniStatFragment alumniStatFragment, int type) {
        this.type = type;
        this.fragment = alumniStatFragment;
    }

    @Override
    public final Object invoke() {
        AlumniStatFragment alumniStatFragment = this.fragment;
        switch (this.type) {
            case 0:
                return new AlumniCompanyHeaderAdapter(new AlumniStatCallback(alumniStatFragment, 2));
            default:
                return new AlumniTopCompanyAdapter(new AlumniStatCallback(alumniStatFragment, 1));
        }
    }
}
