/*
 * Reads and writes TaskResponse.JobIntention as a JSON object with three boolean keys, using one
 * shared Boolean adapter. fromJson tracks which keys appeared in a bit mask. When any key is
 * missing, it builds the value through Kotlin's reflective defaults constructor so those fields
 * take their declared defaults. The constructor lookup is kept in a volatile cache, and toJson
 * writes all three keys every time.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated Moshi JsonAdapter for [TaskResponse.JobIntention].
 * ----
 * [TaskResponse.JobIntention] 的生成式 JsonAdapter。
 */
internal class TaskResponse_JobIntentionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponse.JobIntention>() {
  /**
   * selectName returns the position in this list; positions 0, 1 and 2 map to mask bits 0, 1 and
   * 2.
   */
  val options: JsonReader.Options = JsonReader.Options.of("online", "received", "complete")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "online")

  /**
   * Filled on the first call that needs defaults. Two racing threads may both look it up, and
   * whichever stores last is kept, since both hold the same declared constructor.
   */
  @Volatile
  private var constructorCache: Constructor<TaskResponse.JobIntention>? = null

  override fun fromJson(reader: JsonReader): TaskResponse.JobIntention {
    reader.beginObject()
    var online: Boolean? = false
    var received: Boolean? = false
    var complete: Boolean? = false
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          online = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("online", "online", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          received = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("received", "received", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          complete = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("complete", "complete", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, bits 0 to 2 are cleared from -1, leaving 0xfffffff8. If complete
    // is missing, the mask ends as 0xfffffffc and the defaults path runs.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      return TaskResponse.JobIntention(
          online = online!!,
          received = received!!,
          complete = complete!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TaskResponse.JobIntention> = this.constructorCache ?:
          TaskResponse.JobIntention::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorCache = it }
      return localConstructor.newInstance(
          online,
          received,
          complete,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TaskResponse.JobIntention?) {
    // Null input throws here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("online")
    booleanAdapter.toJson(writer, value.online)
    writer.name("received")
    booleanAdapter.toJson(writer, value.received)
    writer.name("complete")
    booleanAdapter.toJson(writer, value.complete)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TaskResponse.JobIntention").append(')') }
}
