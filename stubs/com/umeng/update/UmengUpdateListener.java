// Stand-in for the old Umeng update listener (com.umeng.update.UmengUpdateListener), not served by any registry.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
