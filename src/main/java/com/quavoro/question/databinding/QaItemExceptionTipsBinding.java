/*
 * Builds a binding for a tip layout with a LinearLayout root and two text views. Inflation and
 * lookup are done in one inflate method, with no separate bind. The first missing child id becomes
 * a NullPointerException carrying its resource name.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QaItemExceptionTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view found under the first id searched in inflate.
     */
    @NonNull
    public final AppCompatTextView message;

    /**
     * Holds the view found under the second id searched in inflate.
     */
    @NonNull
    public final AppCompatTextView title;

    public QaItemExceptionTipsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QaItemExceptionTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent only supplies layout params. The new view is never added to it, so the caller
        // must attach the root.
        View rootView = inflater.inflate(2131559159, parent, false);
        int id;
        // id is written only in a failure branch, so each literal must match the id just searched
        // for the message to name the right view.
        missingId: {
            AppCompatTextView qaExceptionTipsDesc;
            qaExceptionTipsDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362305);
            if (qaExceptionTipsDesc == null) {
                id = 2131362305;
                break missingId;
            }

            AppCompatTextView qaTvGoRefresh;
            qaTvGoRefresh = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364676);
            if (qaTvGoRefresh == null) {
                id = 2131364676;
                break missingId;
            }

            // The root is cast after both lookups succeed, so a wrong root type shows up as
            // ClassCastException only when both children exist.
            LinearLayout qaLayExceptionTips = (LinearLayout) rootView;

            return new QaItemExceptionTipsBinding(qaLayExceptionTips, qaExceptionTipsDesc, qaTvGoRefresh);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
