/*
 * Type token whose resolvedType lets saveImage build a Moshi adapter for SaveImageModel.
 */
package com.quavoro.baselibrary.webview.jsinterface

import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.ktutils.core.TypeToken

class SaveImageTypeToken : TypeToken<SaveImageModel>()
