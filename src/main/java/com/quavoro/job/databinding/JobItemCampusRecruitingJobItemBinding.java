/*
 * Binds a campus recruiting job item showing job name, category, city and apply count, all
 * TextViews under a LinearLayout root. The only factory is a two-argument inflate. It loads
 * R.layout.job_item_campus_recruiting_job_item and resolves the four children inline. It has no
 * separate bind and no attach option, so the holder it returns owns a detached tree that the
 * caller adds to a parent.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;

public final class JobItemCampusRecruitingJobItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView applyCount;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView jobName;

    public JobItemCampusRecruitingJobItemBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView applyCount, @NonNull TextView category,
                                                 @NonNull TextView city, @NonNull TextView jobName) {
        this.rootView = rootView;
        this.applyCount = applyCount;
        this.category = category;
        this.city = city;
        this.jobName = jobName;
    }

    /**
     * The return type stays View, so callers that need the LinearLayout can use the rootView
     * field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent only supplies layout params and may be null. The view is never added to it here.
     */
    @NonNull
    public static JobItemCampusRecruitingJobItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent) {
        // Passing false makes the returned view the item root and leaves attaching to the caller.
        View rootView = inflater.inflate(R.layout.job_item_campus_recruiting_job_item, parent, false);
        int id;
        // The lookups are nested, and id is set before each one. A null result at any depth falls
        // out of all the ifs and out of this block with id naming that child. For example, if
        // applyCount and category are found but city is not, the message ends in id/city.
        missingId:
        {
            id = R.id.applyCount;
            TextView applyCount = ViewBindings.findChildViewById(rootView, R.id.applyCount);
            if (applyCount != null) {
                id = R.id.category;
                TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
                if (category != null) {
                    id = R.id.city;
                    TextView city = ViewBindings.findChildViewById(rootView, R.id.city);
                    if (city != null) {
                        id = R.id.jobName;
                        TextView jobName = ViewBindings.findChildViewById(rootView, R.id.jobName);
                        if (jobName != null) {
                            // This line is reached only when all four children exist. The root
                            // must be a LinearLayout or the cast throws ClassCastException.
                            return new JobItemCampusRecruitingJobItemBinding((LinearLayout) rootView, applyCount, category, city, jobName);
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. getResourceName converts id into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
