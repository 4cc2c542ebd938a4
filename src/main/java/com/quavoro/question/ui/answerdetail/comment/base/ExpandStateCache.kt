/*
 * Holds a lazily created, initially empty map from (Long, String) pairs to Boolean.
 */
package com.quavoro.question.ui.answerdetail.comment.base

/**
 * 回复展开/折叠状态缓存
 */

class ExpandStateCache {
    val expandStates: MutableMap<Pair<Long, String>, Boolean>? by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf() }
}
