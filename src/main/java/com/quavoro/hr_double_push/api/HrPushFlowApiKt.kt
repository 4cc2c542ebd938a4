/*
 * Creates one shared HrPushFlowApi instance bound to the HR base URL.
 */
package com.quavoro.hr_double_push.api

import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.httplibrary.hr.HRHttpManager

val api: HrPushFlowApi =
    HRHttpManager.getNet(NetUrlConfig.hrApiUrl).create(HrPushFlowApi::class.java)
