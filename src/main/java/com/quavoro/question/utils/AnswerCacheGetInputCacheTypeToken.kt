/*
 * Private TypeToken subclass that fixes its type argument to AnswerCacheObject.
 */
package com.quavoro.question.utils

import com.quavoro.ktutils.core.TypeToken
import com.quavoro.question.model.AnswerCacheObject

private class AnswerCacheGetInputCacheTypeToken : TypeToken<AnswerCacheObject>()
