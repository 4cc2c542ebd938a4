/*
 * Declares the calls that upload a push device token: a form-encoded v1 call with token and stype
 * fields, and a v3 call with an UpdateToken JSON body.
 */
package com.quavoro.push

import zalletra.Call
import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.POST

interface PushApi {

    @FormUrlEncoded
    @POST("/api/v1/account/update/jpush/devicetoken")
    fun updateDeviceToken(
        @Field("token") token: String,
        @Field("stype") type: String = "android",
    ): Call<Any>

    @POST("/api/account/v3.0/update/jpush/devicetoken")
    fun updateDeviceTokenV3(@Body updateToken: UpdateToken): Call<Any>
}
