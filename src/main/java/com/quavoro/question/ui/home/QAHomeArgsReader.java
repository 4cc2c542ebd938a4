/*
 * Reads this home list fragment's arguments on demand, one value per kind, or refreshes its list
 * for any other kind. String kinds fall back to an empty string when the arguments or the key are
 * missing. Kind 2 returns a display label instead of the raw value. Kind 4 returns a boxed long.
 */
package com.quavoro.question.ui.home;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QAHomeArgsReader implements Function0 {
    public final int kind;
    public final QAHomeListFragment fragment;

    public QAHomeArgsReader(QAHomeListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This is the shared fallback for the string cases when getArguments returns null or the
        // key is absent.
        String value = "";
        QAHomeListFragment qAHomeListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                BaseBundle arguments = qAHomeListFragment.getArguments();
                if (arguments != null) {
                    // Only this key passes an explicit empty default to getString; the other
                    // string keys rely on the null check below.
                    String string = arguments.getString("key_topic_name", "");
                    if (string != null) {
                        value = string;
                    }
                }
                return value;
            case 1:
                BaseBundle arguments2 = qAHomeListFragment.getArguments();
                if (arguments2 != null) {
                    String string = arguments2.getString("key_name");
                    if (string != null) {
                        value = string;
                    }
                }
                return value;
            case 2:
                BaseBundle arguments3 = qAHomeListFragment.getArguments();
                if (arguments3 != null) {
                    String string = arguments3.getString("key_from_type");
                    if (string != null) {
                        value = string;
                    }
                }
                // from_type_index and from_type_community each map to their own label. Any other
                // value, including the empty fallback for a missing key, gets the third label.
                return value.equals("from_type_index") ? "APP\u9996\u9875"
                        : value.equals("from_type_community") ? "\u8001\u793e\u533a" : "\u95ee\u7b54\u9996\u9875";
            case 3:
                BaseBundle arguments4 = qAHomeListFragment.getArguments();
                if (arguments4 != null) {
                    String string = arguments4.getString("key_tab_from");
                    if (string != null) {
                        value = string;
                    }
                }
                return value;
            case 4:
                BaseBundle arguments5 = qAHomeListFragment.getArguments();
                if (arguments5 != null) {
                    // getLong yields 0 for an absent key, which matches the 0L returned when there
                    // are no arguments.
                    return arguments5.getLong("key_topic_id");
                }
                return 0L;
            default:
                // Any kind outside 0 to 4 triggers a list refresh and returns Unit, so an instance
                // with such a kind acts as an action, not a reader.
                qAHomeListFragment.getListController().refresh();
                return Unit.INSTANCE;
        }
    }
}
