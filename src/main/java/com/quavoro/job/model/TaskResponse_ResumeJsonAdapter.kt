/*
 * Maps TaskResponse.Resume to and from a JSON object holding the online, received and complete
 * booleans. Each boolean is read through one Boolean adapter obtained from Moshi, and each key
 * found clears one bit in a mask. If every key was present, the plain constructor is called.
 * Otherwise, the cached reflective defaults constructor receives the mask so absent keys fall back
 * to their Kotlin defaults. Writing emits all three keys in order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated Moshi JsonAdapter for [TaskResponse.Resume].
 * ----
 * [TaskResponse.Resume] 的生成式 JsonAdapter。
 */
internal class TaskResponse_ResumeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponse.Resume>() {
  val options: JsonReader.Options = JsonReader.Options.of("online", "received", "complete")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "online")

  @Volatile
  private var constructorCache: Constructor<TaskResponse.Resume>? = null

  override fun fromJson(reader: JsonReader): TaskResponse.Resume {
    reader.beginObject()
    var online: Boolean? = false
    var received: Boolean? = false
    var complete: Boolean? = false
    var mask = -1
    while (reader.hasNext()) {
      // A key that is not in options gives -1 and is skipped along with its value, so unknown
      // fields do not make parsing fail.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected with an error naming the field and the reader's path,
          // rather than falling back to the default.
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
    if (mask == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      return TaskResponse.Resume(
          online = online!!,
          received = received!!,
          complete = complete!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TaskResponse.Resume> = this.constructorCache ?:
          TaskResponse.Resume::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The trailing null fills the DefaultConstructorMarker parameter, which Kotlin's defaults
      // constructor takes only to keep its signature distinct.
      return localConstructor.newInstance(
          online,
          received,
          complete,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TaskResponse.Resume?) {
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

  /**
   * 41 is the length of the built string: 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TaskResponse.Resume").append(')') }
}
