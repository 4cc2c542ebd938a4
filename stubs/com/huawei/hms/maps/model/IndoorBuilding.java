// Stand-in for an HMS indoor map building (com.huawei.hms.maps.model.IndoorBuilding), not served by any registry.
package com.huawei.hms.maps.model;

public class IndoorBuilding {
}
