/*
 * Pairs a NestedScrollableHost root with the RecyclerView inside it. inflate creates the layout,
 * attaches it to parent only when asked, and builds the binding straight from the root.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.NestedScrollableHost;
import com.quavoro.job.R;

public final class JobItemIndustryBinding implements ViewBinding {

    public final NestedScrollableHost host;

    public final RecyclerView list;

    public JobItemIndustryBinding(NestedScrollableHost nestedScrollableHost, RecyclerView recyclerView) {
        this.host = nestedScrollableHost;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.host;
    }

    public static JobItemIndustryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_item_industry, parent, false);
        // attachToParent true needs a non-null parent for this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The list is taken straight from findViewById with no missing-view exception, so list
        // holds whatever that lookup returns; the root cast requires a NestedScrollableHost.
        return new JobItemIndustryBinding((NestedScrollableHost) root, root.findViewById(R.id.list));
    }
}
