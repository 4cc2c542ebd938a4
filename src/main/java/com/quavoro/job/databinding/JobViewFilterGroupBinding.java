/*
 * Wraps the job_view_filter_group layout, whose root is itself a TextView, and exposes that one
 * view under two field names.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.job.R;

public final class JobViewFilterGroupBinding implements ViewBinding {
    public final TextView firstText;

    public final TextView secondText;

    public JobViewFilterGroupBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static JobViewFilterGroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.job_view_filter_group, parent, false);
        if (rootView == null)
            throw new NullPointerException("rootView");
        TextView textView = (TextView)rootView;
        // The single inflated TextView is passed for both parameters, so firstText and secondText
        // refer to the same view, and getRoot returns it too.
        return new JobViewFilterGroupBinding(textView, textView);
    }

    @Override
    public final View getRoot() {
        return this.firstText;
    }
}
