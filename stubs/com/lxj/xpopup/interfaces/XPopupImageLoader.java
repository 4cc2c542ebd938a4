// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: loads one image of
// an image viewer into its photo view; the loader hides the progress bar once it is done.
package com.lxj.xpopup.interfaces;

import android.widget.ProgressBar;

import com.lxj.xpopup.photoview.PhotoView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, PhotoView photoView, ProgressBar progressBar);
}
