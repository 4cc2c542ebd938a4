/*
 * Supplies lazy values and actions for CommentContainerFragment, chosen by index. Indices 0 and 1
 * read the reply-comment id and name from the fragment arguments. Index 2 builds a two-tab
 * adapter, and index 3 builds a navigator bound to it. Index 4 and any higher index act only
 * through side effects and return Unit. Case 3 reads the adapter through the fragment's commentId
 * lazy field, so building the navigator also forces the tab adapter to be created.
 */
package com.quavoro.question.ui.answerdetail.comment.second;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class CommentContainerInitializer implements Function0 {
    public final int index;
    public final CommentContainerFragment fragment;

    public CommentContainerInitializer(CommentContainerFragment commentContainerFragment, int index) {
        this.index = index;
        this.fragment = commentContainerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CommentContainerFragment commentContainerFragment = this.fragment;
        switch (this.index) {
            case 0: {
                BaseBundle arguments = commentContainerFragment.getArguments();
                if (arguments != null) {
                    return Long.valueOf(arguments.getLong("key_reply_comment_id"));
                }
                return 0L;
            }
            case 1: {
                BaseBundle arguments = commentContainerFragment.getArguments();
                String string = arguments != null ? arguments.getString("key_reply_comment_name") : null;
                // A missing bundle or missing key yields an empty string, so callers never get
                // null.
                return string == null ? "" : string;
            }
            case 2: {
                // Two fixed tab titles, with a container callback built at index 0 on this
                // fragment.
                return new MagicTabAdapter(CollectionsKt.Oooo0(new String[]{"热门", "最新"}), new CommentContainerCallback(commentContainerFragment, 0));
            }
            case 3: {
                CommonNavigator commonNavigator = new CommonNavigator(commentContainerFragment.requireActivity());
                // Adjust mode in MagicIndicator's CommonNavigator spreads the tabs across the bar
                // width instead of letting them scroll.
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(((MagicTabAdapter) commentContainerFragment.commentId.getValue()));
                return commonNavigator;
            }
            case 4: {
                // In Kotlin's $default convention, the trailing 15 sets mask bits 0 to 3. All four
                // arguments before it therefore take their declared defaults, and the 0L, null and
                // 0L values passed here are ignored.
                CommentOpFragment.showCompleteUserNameDialog$default(commentContainerFragment, 0L, null, 0L, 15);
                return unit;
            }
            default: {
                FragmentManager childFragmentManager = commentContainerFragment.getChildFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putBoolean("refresh", true);
                // The bundle carries refresh=true and is handed to the child fragment manager
                // under key_request_refresh_key.
                childFragmentManager.OooooOo(bundle, "key_request_refresh_key");
                return unit;
            }
        }
    }
}
