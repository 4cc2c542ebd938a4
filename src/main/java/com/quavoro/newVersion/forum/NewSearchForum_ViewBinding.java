/*
 * Binds the fragmentContainer view of a NewSearchForum into its field and clears it again on
 * unbind. The one-argument constructor looks the view up from the activity window's decor view.
 */
package com.quavoro.newVersion.forum;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavoro.activity.R;

public class NewSearchForum_ViewBinding implements Unbinder {
    private NewSearchForum target;

    @UiThread
    public NewSearchForum_ViewBinding(NewSearchForum target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSearchForum_ViewBinding(NewSearchForum target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.OooO0o(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSearchForum target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
