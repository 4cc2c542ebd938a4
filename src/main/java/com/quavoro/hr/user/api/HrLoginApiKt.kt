/*
 * Builds the one shared HrLoginApi implementation, bound to NetUrlConfig.webUrl at initialization.
 */
package com.quavoro.hr.user.api

import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.httplibrary.hr.HRHttpManager

val api: HrLoginApi =
    HRHttpManager.getNet(NetUrlConfig.webUrl).create(HrLoginApi::class.java)
