/*
 * Entry points for opening the HR login flow or the HR screens.
 */
package com.quavoro.hr.user_export

import android.content.Context

interface HrLoginService {

    fun goLogin(context: Context)

    fun goHr(context: Context)
}
