// Stand-in for the Meiqia chat screen's image loader (com.meiqia.meiqiasdk.imageloader.MQImageLoader), not served by
// any registry: the app supplies one that shows an image from a path or URL in a view.
package com.meiqia.meiqiasdk.imageloader;

import android.widget.ImageView;

public abstract class MQImageLoader {
    public abstract void displayImage(ImageView imageView, String path);
}
