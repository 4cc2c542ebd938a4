package com.quavoro.community.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the publish screen.
 */
public final class CommunityActivityPublishBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final EditText editText;

    public final RecyclerView recyclerView;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * The two TextView parameters look the same to the compiler: the first goes to primaryText and
     * the second to secondaryText. A swap at a call site goes unnoticed.
     */
    public CommunityActivityPublishBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, EditText editText, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
