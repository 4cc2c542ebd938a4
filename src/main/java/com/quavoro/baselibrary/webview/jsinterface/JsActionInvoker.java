/*
 * Packs several zero-argument callbacks into one Function0, with the type code given at
 * construction choosing the branch. invoke() casts target to the class that branch expects and
 * uses flag as its condition. Types 0 and 2 finish an activity when flag is true and return Unit.
 * Type 1 builds message container fragments, and any other type returns a Boolean worked out from
 * a question list view model. If the type is paired with a target of another class, the cast fails
 * with a ClassCastException when invoke() runs.
 */
package com.quavoro.baselibrary.webview.jsinterface;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.quavoro.community.ui.messagecontainer.MessageContainerFragment;
import com.quavoro.community.ui.mine.MessageContainerAdapter;
import com.quavoro.question.ui.questiondetail.fragment.QuestionDetailFragment;
import com.quavoro.question.ui.questiondetail.fragment.QuestionListVM;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class JsActionInvoker implements Function0 {
    /**
     * Picks the branch in invoke(): 0, 1 and 2 have their own cases, and every other value takes
     * the default branch.
     */
    public final int type;

    public final Object target;

    /**
     * Works as the branch condition: finish only when true for types 0 and 2, two fragments rather
     * than one for type 1, and a forced true result in the default branch.
     */
    public final boolean flag;

    public JsActionInvoker(boolean z, Object obj, int i) {
        this.type = i;
        this.flag = z;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Result of the default branch; it stays true unless that branch clears it.
        boolean z = true;
        Object obj = this.target;
        boolean z2 = this.flag;
        switch (this.type) {
            case 0:
                if (z2) {
                    ((JsMethodActionImp) obj).activity.finish();
                }
                return unit;
            case 1:
                MessageContainerAdapter messageContainerAdapter = (MessageContainerAdapter) obj;
                // With flag true, both fragments for the same userUuid go to CollectionsKt.Oooo0,
                // the one built with false first. Otherwise only the one built with true goes to
                // CollectionsKt.Oooo00o.
                return z2 ? CollectionsKt.Oooo0(new Fragment[]{MessageContainerFragment.Companion.newInstance(messageContainerAdapter.userUuid, false), MessageContainerFragment.Companion.newInstance(messageContainerAdapter.userUuid, true)}) : CollectionsKt.Oooo00o(MessageContainerFragment.Companion.newInstance(messageContainerAdapter.userUuid, true));
            case 2:
                if (z2) {
                    // The activity is read through a reference whose get() can yield null, and the
                    // instanceof check below then skips finish().
                    Activity activity = (ComponentActivity) ((com.quavoro.job.ui.home.webview.JsMethodActionImp) obj).activityRef.get();
                    if (activity instanceof Activity) {
                        activity.finish();
                    }
                }
                return unit;
            default:
                // Example: flag false, page 3 and a non-empty similarQuestions list give false.
                // Page 10 or an empty list leaves the result true.
                if (!z2) {
                    QuestionListVM questionListVM = (QuestionListVM) ((QuestionDetailFragment) obj).viewModel.getValue();
                    if (questionListVM.page <= 9 && !((Collection) questionListVM.similarQuestions.getValue()).isEmpty()) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
