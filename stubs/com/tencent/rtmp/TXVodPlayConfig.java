// Stand-in for the Tencent LiteAV SDK's TXVodPlayConfig (com.tencent.rtmp). The served AAR needs
// native code, so the video player is a device here: a plain holder of the settings the app gives.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;
    private int connectRetryCount = 3;

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public void setMaxCacheItems(int items) {
        maxCacheItems = items;
    }

    public int getConnectRetryCount() {
        return connectRetryCount;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }
}
