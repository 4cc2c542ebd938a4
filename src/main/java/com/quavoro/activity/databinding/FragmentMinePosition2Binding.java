/*
 * Inflates a layout with a RecyclerView, a SwipeRefreshLayout, a StateFrameLayout and a TextView
 * under a LinearLayout root, verifying each child before building the binding. Unlike the activity
 * bindings, inflate takes a parent ViewGroup, and it throws naming the first missing view; getRoot
 * returns the root.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class FragmentMinePosition2Binding implements ViewBinding {

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout rootView;

    public final StateFrameLayout stateLayout;

    public final TextView textView;

    public FragmentMinePosition2Binding(LinearLayout linearLayout, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, StateFrameLayout stateFrameLayout, TextView textView2) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.stateLayout = stateFrameLayout;
        this.textView = textView2;
    }

    public static FragmentMinePosition2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent lets the layout root resolve its layout params, while attachToRoot false
        // leaves adding the view to the caller, such as a fragment returning it from onCreateView;
        // a null parent is also accepted.
        View inflate = layoutInflater.inflate(2131558644, viewGroup, false);
        // i holds the id currently looked up, reported if the view is missing
        int i = 2131363585;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363585);
        if (recyclerView2 != null) {
            i = 2131363587;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363587);
            if (swipeRefreshLayout != null) {
                // Example: with the RecyclerView and SwipeRefreshLayout found but no
                // StateFrameLayout, i keeps this id and the message names the state layout; the
                // TextView is never searched.
                i = 2131363962;
                StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(inflate, 2131363962);
                if (stateFrameLayout != null) {
                    i = 2131364573;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131364573);
                    if (textView2 != null) {
                        // Every lookup succeeded here, so none of the binding's fields is null.
                        return new FragmentMinePosition2Binding((LinearLayout) inflate, recyclerView2, swipeRefreshLayout, stateFrameLayout, textView2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
