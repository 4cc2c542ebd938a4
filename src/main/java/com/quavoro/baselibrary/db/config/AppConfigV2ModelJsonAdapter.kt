/*
 * Converts AppConfigV2Model to and from JSON by handing each of its three sections to a Moshi
 * adapter for that section's type. Reading walks the object once, matches keys against a fixed
 * option list, skips unknown keys and records in a bit mask which sections appeared. When all
 * three appeared, the public constructor is called directly. Otherwise a reflectively found
 * constructor that takes the mask is used, so the missing sections get their declared defaults.
 * Writing emits the three sections in a fixed order.
 */
package com.quavoro.baselibrary.db.config

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppConfigV2ModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppConfigV2Model>() {

    /**
     * The option indices 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * requires reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "global_config", "mine_config", "tv_config"
    )

    /**
     * Looked up once when the adapter is constructed and reused for every read and write.
     */
    private val globalConfigAdapter: JsonAdapter<AppConfigV2Model.GlobalConfig?> =
        moshi.adapter(
            AppConfigV2Model.GlobalConfig::class.java,
            emptySet(),
            "globalConfig"
        )

    private val mineConfigAdapter: JsonAdapter<AppConfigV2Model.MineConfig?> =
        moshi.adapter(
            AppConfigV2Model.MineConfig::class.java,
            emptySet(),
            "mineConfig"
        )

    private val tvConfigAdapter: JsonAdapter<AppConfigV2Model.TvConfig?> =
        moshi.adapter(
            AppConfigV2Model.TvConfig::class.java,
            emptySet(),
            "tvConfig"
        )

    override fun fromJson(reader: JsonReader): AppConfigV2Model? {
        var globalConfig: AppConfigV2Model.GlobalConfig? = null
        var mineConfig: AppConfigV2Model.MineConfig? = null
        var tvConfig: AppConfigV2Model.TvConfig? = null
        // Starts with every bit set, and each section read clears its own bit: 0x1 for global, 0x2
        // for mine and 0x4 for tv. For example, if only mine_config is present, the mask ends as
        // 0xFFFFFFFD.
        var mutableMask: Int = -1
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // selectName returns -1 for a key not in options, and that name and its value are
            // skipped so unknown fields do not stop parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the null is kept as given
                    // rather than replaced by the default.
                    globalConfig = this.globalConfigAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x1.inv()
                }
                1 -> {
                    mineConfig = this.mineConfigAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x2.inv()
                }
                2 -> {
                    tvConfig = this.tvConfigAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // This value means all three low bits were cleared, so every section key appeared and no
        // defaults are needed.
        if (mutableMask == 0xFFFFFFF8.toInt()) {
            return AppConfigV2Model(
                globalConfig = globalConfig, mineConfig = mineConfig, tvConfig = tvConfig
            )
        } else {
            // Reads the volatile field once into a local. Concurrent first calls may each look up
            // the constructor, which only repeats the same lookup.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // This constructor takes the three sections plus the mask and a marker. Each set
                // bit tells it to use that parameter's declared default instead of the passed
                // value.
                constructorRef =
                    AppConfigV2Model::class.java.getDeclaredConstructor(
                        AppConfigV2Model.GlobalConfig::class.java,
                        AppConfigV2Model.MineConfig::class.java,
                        AppConfigV2Model.TvConfig::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(globalConfig, mineConfig, tvConfig, mutableMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigV2Model?) {
        // A null top-level value is rejected here; callers needing nulls wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("global_config")
        this.globalConfigAdapter.toJson(writer, value_.globalConfig)
        writer.name("mine_config")
        this.mineConfigAdapter.toJson(writer, value_.mineConfig)
        writer.name("tv_config")
        this.tvConfigAdapter.toJson(writer, value_.tvConfig)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(38, "GeneratedJsonAdapter(AppConfigV2Model)")
    }

    /**
     * Filled lazily the first time a read misses a section. Volatile so that a constructor stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfigV2Model>? = null
}
