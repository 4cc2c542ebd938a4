/*
 * Type token for AppSendDataModel, giving its resolved generic type for JSON adapters.
 */
package com.quavoro.baselibrary.webview.jsinterface

import com.quavoro.baselibrary.webview.model.AppSendDataModel
import com.quavoro.ktutils.core.TypeToken

internal class AppJumpRouterSendTypeToken : TypeToken<AppSendDataModel>()
