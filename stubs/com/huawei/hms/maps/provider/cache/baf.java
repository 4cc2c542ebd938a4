// Stand-in for an HMS maps internal class under its minified name (com.huawei.hms.maps.provider.cache.baf), which the
// app's code names. Only the library itself creates these objects and calls these members, and the library is not here
// (not served by any registry), so they are never reached: the members do nothing.
package com.huawei.hms.maps.provider.cache;

public class baf {
    public interface baa {
        void reportTileIds();
    }
}
