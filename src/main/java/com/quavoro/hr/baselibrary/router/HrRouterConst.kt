/*
 * Router host and path constants for reaching the login guide screen.
 */
package com.quavoro.hr.baselibrary.router

object HrRouterConst {

    object HrLogin {
        const val MODULE_ID = "hrLogin"

        object Route {
            const val GUIDE_ACTIVITY = "hrLoginAct"
        }
    }

}
