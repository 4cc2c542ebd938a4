/*
 * Reads and writes ResumeDiscoverModel as a JSON object with snake_case names, using one Moshi
 * adapter per property type. fromJson walks the object key by key and keeps a 32-bit mask with one
 * bit per property. It clears that bit as each property is read. If all six properties arrived, it
 * calls the primary constructor directly. Otherwise it looks up, caches and calls the Kotlin
 * default-argument constructor through reflection. toJson writes all six names in a fixed order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDiscoverModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResumeDiscoverModel>() {
    /**
     * selectName returns the key's position in this list, or -1, so this order must match the
     * branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "group_uuid", "item", "lan_type", "stype", "title"
    )
    /**
     * Nullable String adapter shared by description, stype and title, so a JSON null leaves those
     * properties null.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "description"
    )
    /**
     * Non-null String adapter shared by groupUuid and lanType, so a JSON null for either one fails
     * through Util.unexpectedNull.
     */
    private val groupUuidAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "groupUuid"
    )
    private val itemAdapter: JsonAdapter<List<ResumeDiscoverModel.Item>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ResumeDiscoverModel.Item::class.java
        ), emptySet(), "item")
    /**
     * Filled by the first call that needs defaults. Concurrent first calls may each do the lookup,
     * and the last write is kept.
     */
    @Volatile
    private var constructorCache: Constructor<ResumeDiscoverModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResumeDiscoverModel)"
    override fun fromJson(reader: JsonReader): ResumeDiscoverModel {
        reader.beginObject()
        // Starts with all 32 bits set. Bit n is cleared when the key at index n of options is
        // read.
        var mask0 = -1
        var description: String? = null
        var groupUuid: String? = null
        var item: List<ResumeDiscoverModel.Item>? = null
        var lanType: String? = null
        var stype: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are both consumed, so the reader ends up on the next
                    // entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    groupUuid =
                        groupUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "groupUuid",
                            "group_uuid", reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "item", "item",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lanType =
                        groupUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lanType",
                            "lan_type", reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    stype = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    title = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties absent from the JSON; the synthetic constructor fills their defaults.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All six keys were read, so the casts on groupUuid, item and lanType hold: each one
            // was either assigned a non-null value or its branch threw.
            ResumeDiscoverModel(
                description = description,
                groupUuid = groupUuid as String,
                item = item as List<ResumeDiscoverModel.Item>,
                lanType = lanType as String,
                stype = stype,
                title = title
            )
        } else {
            // Example: an object lacking only title leaves mask0 at 0xffffffe0 with bit 5 set, so
            // this constructor gets title as null and fills its default. Its parameters are the
            // six values, the mask and a DefaultConstructorMarker, passed as null.
            val localConstructor: Constructor<ResumeDiscoverModel> = this.constructorCache
                ?: ResumeDiscoverModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }
            localConstructor.newInstance(
                description,
                groupUuid,
                item,
                lanType,
                stype,
                title,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws instead of writing JSON null; nullable callers wrap the adapter with
     * nullSafe(). Whether null-valued names appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDiscoverModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("group_uuid")
        groupUuidAdapter.toJson(writer, value.groupUuid)
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.name("lan_type")
        groupUuidAdapter.toJson(writer, value.lanType)
        writer.name("stype")
        descriptionAdapter.toJson(writer, value.stype)
        writer.name("title")
        descriptionAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
