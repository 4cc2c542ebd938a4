/*
 * Binds the community_layout_image layout to six typed child views under a LinearLayout root. Its
 * only factory, inflate, inflates the layout with no parent and runs ten required lookups in
 * order, throwing a NullPointerException that names the first missing id. Only some of the found
 * views are kept in fields, and several fields take their view from an id with a different name.
 * The root cast means the layout's top view must be a LinearLayout.
 */
package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.community.R;

public final class CommunityLayoutImageBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final LinearLayout root;

    public final ImageView image;
    public final LinearLayout container;
    public final TextView title;
    public final TextView description;
    public final TextView timeText;
    public final TextView countText;

    /**
     * Stores the views as given. inflate is the only shown path that supplies them from a layout.
     */
    public CommunityLayoutImageBinding(LinearLayout root, ImageView image, LinearLayout container, TextView title, TextView description,
            TextView timeText, TextView countText) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.title = title;
        this.description = description;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    public static CommunityLayoutImageBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // to anything.
        View rootView = inflater.inflate(R.layout.community_layout_image, null, false);
        int id;
missingId: {
            // The cover view is stored in the image field.
            id = R.id.cover;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // bottom_icon, top_icon, top_text and bottom_text are only checked for presence. If
            // any is absent, inflate throws, even though no field keeps them.
            id = R.id.bottom_icon;
            ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon == null) {
                break missingId;
            }

            id = R.id.top_icon;
            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.top_text;
            TextView topText = ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The tag view fills the description field, and likes fills countText below.
            id = R.id.tag;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.likes;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. If the root is not a LinearLayout, the
            // cast throws a ClassCastException.
            return new CommunityLayoutImageBinding((LinearLayout) rootView, image, container, title, description,
                    timeText, countText);
        }
        // id still holds the failed lookup. For example, a missing top_text gives a message built
        // from R.id.top_text's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
