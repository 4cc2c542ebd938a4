/*
 * Binds tv_item_live_vote, whose root is a single TextView that both rootView and text point to.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.R;

public final class TvItemLiveVoteBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView text;

    public TvItemLiveVoteBinding(TextView rootView) {
        this.rootView = rootView;
        this.text = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TvItemLiveVoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.tv_item_live_vote, parent, false);
        // If inflation yields null, the exception message is just rootView; otherwise the root is
        // cast to TextView, which fails for any other root type.
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            return new TvItemLiveVoteBinding((TextView) root);
        }
    }
}
