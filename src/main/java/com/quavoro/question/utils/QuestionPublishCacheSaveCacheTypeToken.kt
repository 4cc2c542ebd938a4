/*
 * Private TypeToken subclass that fixes its type argument to CacheQuestionObject.
 */
package com.quavoro.question.utils

import com.quavoro.ktutils.core.TypeToken
import com.quavoro.question.model.CacheQuestionObject

private class QuestionPublishCacheSaveCacheTypeToken : TypeToken<CacheQuestionObject>()
