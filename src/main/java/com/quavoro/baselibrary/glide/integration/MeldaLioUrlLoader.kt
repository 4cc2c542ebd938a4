/*
 * A Glide model loader that claims every GlideUrl and gives each load a new MeldaLioStreamFetcher.
 * Its Factory builds one CronetClient from the given engine, and every loader the Factory creates
 * shares that same client.
 */
package com.quavoro.baselibrary.glide.integration

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import meldalio.CronetClient
import org.chromium.net.CronetEngine

/**
 * Sends every GlideUrl to MeldaLioStreamFetcher.
 */
class MeldaLioUrlLoader(
    private val client: CronetClient
) : ModelLoader<GlideUrl, InputStream> {

    // 所有 GlideUrl 都由我们的 Fetcher 处理
    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // LoadData is keyed on the GlideUrl itself, so the URL and its headers act as the cache
        // key; width, height and options are not used.
        return ModelLoader.LoadData(model, MeldaLioStreamFetcher(client, model))
    }

    class Factory(cronetEngine: CronetEngine) : ModelLoaderFactory<GlideUrl, InputStream> {
        private val client = CronetClient.Builder(cronetEngine).build()
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return MeldaLioUrlLoader(client)
        }
        override fun teardown() {}
    }
}
