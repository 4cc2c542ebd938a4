// Stand-in for ImageWatcher's ImageWatcherHelper (com.github.ielse.imagewatcher; no registry serves
// the library): written from the app's callers. Puts an ImageWatcher over the activity's content
// and shows a list of images in it, starting at the one tapped.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {

    /** Loads the images; set by the app before show(). */
    public ImageWatcher.Loader loader;

    private final Activity activity;
    private ImageWatcher watcher;

    public ImageWatcherHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the images of urls. The tapped view's key in imageGroup is its position in urls; a view
     * not found there opens the first image.
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int index = imageGroup == null ? -1 : imageGroup.indexOfValue(clicked);
        int position = index < 0 ? 0 : imageGroup.keyAt(index);
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        watcher.setLoader(loader);
        watcher.bringToFront();
        watcher.show(urls, position);
    }

    /** Closes the watcher if it is showing; true when it was. */
    public boolean handleBackPressed() {
        if (watcher != null && watcher.isShowing()) {
            watcher.dismiss();
            return true;
        }
        return false;
    }
}
