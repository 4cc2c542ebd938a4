// Stand-in for an HMS maps internal class under its minified name
// (com.huawei.hms.maps.adv.model.incidentdetail.IncidentDetailClient), which the app's code names. Only the library
// itself creates these objects and calls these members, and the library is not here (not served by any registry), so
// they are never reached: the members do nothing.
package com.huawei.hms.maps.adv.model.incidentdetail;

import com.huawei.hms.maps.foundation.client.bad;

public class IncidentDetailClient {
    public static Object OooO00o(IncidentDetailClient client, bad request) {
        return null;
    }
}
