/*
 * Binds the eight required child views of a city-choosing layout and its LinearLayout root.
 * inflate inflates the layout without a parent and checks each child in a fixed nested order. The
 * binding is built only when every lookup is non-null; otherwise a NullPointerException names the
 * first missing child.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.ui.choosecity.SideBar;

public final class ResumeActivityChooseCityBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout cityFilterLayout;
    public final SideBar sideBar;
    public final RecyclerView searchResultList;
    public final RecyclerView cityList;
    public final StateFrameLayout stateLayout;
    public final CustomTitleBar titleBar;
    public final TextView hintText;
    public final AppCompatTextView letterText;

    /**
     * The two RecyclerView parameters sit side by side, so passing searchResultList and cityList
     * in swapped order still compiles.
     */
    public ResumeActivityChooseCityBinding(LinearLayout rootLayout, FrameLayout cityFilterLayout, SideBar sideBar, RecyclerView searchResultList, RecyclerView cityList, StateFrameLayout stateLayout, CustomTitleBar titleBar, TextView hintText, AppCompatTextView letterText) {
        this.rootLayout = rootLayout;
        this.cityFilterLayout = cityFilterLayout;
        this.sideBar = sideBar;
        this.searchResultList = searchResultList;
        this.cityList = cityList;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.letterText = letterText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same root as getRoot without needing a cast to LinearLayout.
     */
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static ResumeActivityChooseCityBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater returns the layout root itself, which the constructor call
        // later casts to LinearLayout.
        View view = inflater.inflate(2131559239, null, false);
        // Holds the id of the view being looked up, reported if it is missing.
        int viewId = 2131362805;
        FrameLayout cityFilterLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362805);
        if (cityFilterLayout != null) {
            viewId = 2131363015;
            SideBar sideBar = (SideBar) ViewBindings.findChildViewById(view, 2131363015);
            if (sideBar != null) {
                viewId = 2131363899;
                // searchResultList and cityList are both RecyclerViews, told apart only by their
                // ids, 2131363899 and 2131363903.
                RecyclerView searchResultList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363899);
                if (searchResultList != null) {
                    viewId = 2131363903;
                    RecyclerView cityList = (RecyclerView) ViewBindings.findChildViewById(view, 2131363903);
                    if (cityList != null) {
                        // stateLayout and titleBar use the same ids as in
                        // ResumeActivityAttachmentBinding.
                        viewId = 2131364208;
                        StateFrameLayout stateLayout = (StateFrameLayout) ViewBindings.findChildViewById(view, 2131364208);
                        if (stateLayout != null) {
                            viewId = 2131364498;
                            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(view, 2131364498);
                            if (titleBar != null) {
                                viewId = 2131364922;
                                // Checked before letterText, so if both are missing the error
                                // names the id of hintText.
                                TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131364922);
                                if (hintText != null) {
                                    viewId = 2131364653;
                                    AppCompatTextView letterText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131364653);
                                    if (letterText != null) {
                                        // All eight lookups have succeeded here; the root cast
                                        // throws ClassCastException if the inflated root is not a
                                        // LinearLayout.
                                        return new ResumeActivityChooseCityBinding((LinearLayout) view, cityFilterLayout, sideBar, searchResultList, cityList, stateLayout, titleBar, hintText, letterText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. viewId then holds that lookup's id, for example
        // 2131363015 when the SideBar is absent.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
