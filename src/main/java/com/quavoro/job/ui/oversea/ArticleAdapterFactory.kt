/*
 * Zero-argument factory that returns a new ArticleAdapter on each call.
 */
package com.quavoro.job.ui.oversea

import com.quavoro.job.ui.oversea.adapter.ArticleAdapter

internal object ArticleAdapterFactory : () -> ArticleAdapter {
    override fun invoke(): ArticleAdapter = ArticleAdapter()
}
