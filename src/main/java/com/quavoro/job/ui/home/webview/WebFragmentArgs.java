/*
 * Supplies values for a JobWebFragment, picked by the type code fixed at construction. Types 0 to
 * 5 read entries from the fragment's arguments Bundle, and any other type refreshes the page.
 * Types 0, 1 and 2 never return null, types 3 to 5 can return null, and the refresh case returns
 * Unit.
 */
package com.quavoro.job.ui.home.webview;

import android.os.Bundle;

import com.quavoro.job.databinding.JobFragmentHomeWebViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebFragmentArgs implements Function0 {
    public final int type;
    public final JobWebFragment fragment;

    public WebFragmentArgs(JobWebFragment jobWebFragment, int i) {
        this.type = i;
        this.fragment = jobWebFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 2 reuse this as their fallback, so a missing Bundle yields "". A missing key,
        // where getString gives null, is turned into "" by the return check.
        String str2 = "";
        JobWebFragment jobWebFragment = this.fragment;
        switch (this.type) {
            case 0:
                int i = JobWebFragment.pageStateIndex;
                Bundle arguments = jobWebFragment.getArguments();
                if (arguments != null) {
                    str2 = arguments.getString("key_url");
                }
                return str2 == null ? "" : str2;
            case 1:
                int i2 = JobWebFragment.pageStateIndex;
                Bundle arguments2 = jobWebFragment.getArguments();
                if (arguments2 != null) {
                    str2 = arguments2.getString("key_title");
                }
                return str2 == null ? "" : str2;
            case 2:
                int i3 = JobWebFragment.pageStateIndex;
                Bundle arguments3 = jobWebFragment.getArguments();
                if (arguments3 != null) {
                    str2 = arguments3.getString("key_from");
                }
                return str2 == null ? "" : str2;
            // Unlike the string cases above, a missing Bundle or key here comes back as null
            // rather than "".
            case 3:
                int i4 = JobWebFragment.pageStateIndex;
                Bundle arguments4 = jobWebFragment.getArguments();
                if (arguments4 != null) {
                    return arguments4.getString("key_id");
                }
                return null;
            // getInt falls back to 0 when the key is absent, so null means there is no Bundle at
            // all, while 0 means the Bundle has no "ab_test_id". Case 5 follows the same rule.
            case 4:
                int i5 = JobWebFragment.pageStateIndex;
                Bundle arguments5 = jobWebFragment.getArguments();
                if (arguments5 != null) {
                    return Integer.valueOf(arguments5.getInt("ab_test_id", 0));
                }
                return null;
            case 5:
                int i6 = JobWebFragment.pageStateIndex;
                Bundle arguments6 = jobWebFragment.getArguments();
                if (arguments6 != null) {
                    return Integer.valueOf(arguments6.getInt("ab_test_group_id", 0));
                }
                return null;
            default:
                int i7 = JobWebFragment$webClient$1.STATE_INDEX;
                int i8 = JobWebFragment.pageStateIndex;
                ((JobFragmentHomeWebViewBinding) jobWebFragment.getBinding()).secondPage.refresh();
                jobWebFragment.getWebView().reload();
                return Unit.INSTANCE;
        }
    }
}
