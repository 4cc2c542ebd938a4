/*
 * Reads one value from the recommend fragment's arguments per kind, each with its own default for
 * missing data. The results are a publish flag, a from-type string, an id string, and two ab-test
 * integers.
 */
package com.quavoro.question.ui.home;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class QARecommendArgsReader implements Function0 {
    public final int kind;
    public final QARecommendFragment fragment;

    public QARecommendArgsReader(QARecommendFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        QARecommendFragment qARecommendFragment = this.fragment;
        switch (this.kind) {
            case 0:
                BaseBundle arguments = qARecommendFragment.getArguments();
                // Returns false both when there are no arguments and when the key is absent.
                return Boolean.valueOf(arguments != null && arguments.getBoolean("key_has_publish"));
            case 1:
                BaseBundle arguments2 = qARecommendFragment.getArguments();
                if (arguments2 != null) {
                    String string = arguments2.getString("key_from_type");
                    if (string != null) {
                        return string;
                    }
                }
                // Both missing arguments and a missing key default to from_type_index.
                return "from_type_index";
            case 2:
                BaseBundle arguments3 = qARecommendFragment.getArguments();
                if (arguments3 != null) {
                    // This result can be null, either from getString on an absent key or from the
                    // branch below when there are no arguments.
                    return arguments3.getString("id_key");
                }
                return null;
            case 3:
                BaseBundle arguments4 = qARecommendFragment.getArguments();
                // If arguments exist but the key does not, this gives 0; if there are no arguments
                // at all, it gives null. The default kind behaves the same way for the group id.
                return arguments4 != null ? Integer.valueOf(arguments4.getInt("ab_test_id", 0)) : null;
            default:
                BaseBundle arguments5 = qARecommendFragment.getArguments();
                return arguments5 != null ? Integer.valueOf(arguments5.getInt("ab_test_group_id", 0)) : null;
        }
    }
}
