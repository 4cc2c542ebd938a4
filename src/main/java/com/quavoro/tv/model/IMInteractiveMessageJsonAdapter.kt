/*
 * Converts IMInteractiveMessage to and from a JSON object keyed act_id, uid, event_type and
 * action. fromJson collects each key into a nullable local and records in mask1 whether action
 * appeared. If it did, the constructor is called directly. Otherwise a cached defaults
 * constructor, found by reflection, receives the mask so that the class's default for action
 * applies. toJson writes the first keys itself and passes the rest to AppHelpers calls.
 */
package com.quavoro.tv.model

import app.common.support.AppHelpers
import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IMInteractiveMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IMInteractiveMessage>() {
    /**
     * Set on the first decode that has no action key; racing first calls may each look it up.
     */
    @Volatile
    private var constructorCache: Constructor<IMInteractiveMessage>? = null

    /**
     * selectName returns 0 to 3 in this order, and the when branches in fromJson match that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("act_id", "uid", "event_type", "action")

    /**
     * Serves act_id, event_type and action, since all three are Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "actId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): IMInteractiveMessage {
        var actId: Int? = null
        var uid: String? = null
        var eventType: Int? = null
        var action: Int? = AppHelpers.readIntValue(reader, "reader", 0)
        // All bits are set at the start; clearing bit 3 (value 8) marks action as supplied, so -1
        // and -9 gives -9.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a key that never appears fails later through
                // missingProperty.
                0 -> actId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                2 -> eventType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "event_type", reader)
                3 -> {
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask1 = mask1 and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -9 means action was read; without an action key, mask1 stays -1 and decoding takes the
        // reflective branch.
        return if (mask1 == -9) {
            IMInteractiveMessage(
                actId ?: throw Util.missingProperty("actId", "act_id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
                action!!,
            )
        } else {
            // The four field types come first, then the Int mask and the marker that the defaults
            // constructor expects.
            val localConstructor: Constructor<IMInteractiveMessage> = this.constructorCache ?: IMInteractiveMessage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // While bit 3 is still set, the constructor uses the default for action instead of the
            // value passed here.
            localConstructor.newInstance(
                actId ?: throw Util.missingProperty("actId", "act_id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                eventType ?: throw Util.missingProperty("eventType", "event_type", reader),
                action,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IMInteractiveMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_id")
        intAdapter.toJson(writer, value.actId)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("event_type")
        AppHelpers.writeIntValueAndName(value.eventType, intAdapter, writer, "action")
        AppHelpers.writeIntValue(value.action, intAdapter, writer)
    }

    override fun toString(): String {
        // 42 is the exact length of the label.
        return OutlinedHelpers.buildStringOfCapacity(42, "GeneratedJsonAdapter(IMInteractiveMessage)")
    }
}
