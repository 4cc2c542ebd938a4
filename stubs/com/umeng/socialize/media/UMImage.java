// Stand-in for the Umeng share image (com.umeng.socialize.media.UMImage), not served by any registry: an image
// given by URL, drawable resource or bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
