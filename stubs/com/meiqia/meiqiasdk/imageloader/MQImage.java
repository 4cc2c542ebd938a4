// Stand-in for the Meiqia image loader holder (com.meiqia.meiqiasdk.imageloader.MQImage), not served by any
// registry.
package com.meiqia.meiqiasdk.imageloader;

public final class MQImage {
    private static MQImageLoader loader;

    private MQImage() {
    }

    public static void setImageLoader(MQImageLoader imageLoader) {
        loader = imageLoader;
    }
}
