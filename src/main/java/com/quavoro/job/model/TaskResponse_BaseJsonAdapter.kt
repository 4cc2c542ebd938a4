/*
 * Converts between JSON objects and TaskResponse.Base values using Moshi. fromJson reads the five
 * known keys through two shared delegate adapters and records which keys it saw in a bit mask. It
 * then calls either the plain constructor or the Kotlin defaults constructor, so missing keys get
 * their declared default values. toJson always writes all five keys in a fixed order. The
 * reflective constructor is looked up on first need and kept in a volatile field for later calls.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated Moshi JsonAdapter for [TaskResponse.Base].
 * ----
 * [TaskResponse.Base] 的生成式 JsonAdapter。
 */
internal class TaskResponse_BaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaskResponse.Base>() {
  /**
   * The position in this list is what selectName returns, and it also picks the mask bit: online
   * is bit 0 and language is bit 4.
   */
  val options: JsonReader.Options = JsonReader.Options.of("online", "received", "complete",
      "groupUuid", "language")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "online")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupUuid")

  @Volatile
  private var constructorCache: Constructor<TaskResponse.Base>? = null

  override fun fromJson(reader: JsonReader): TaskResponse.Base {
    reader.beginObject()
    var online: Boolean? = false
    var received: Boolean? = false
    var complete: Boolean? = false
    var groupUuid: String? = null
    var language: String? = null
    // Starts with every bit set, and each key read clears its bit, so a bit that is still set
    // means that key was absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this non-null field throws instead of storing null; a repeated key
          // simply overwrites the earlier value and clears the same bit again.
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
        3 -> {
          groupUuid = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("groupUuid", "groupUuid", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          language = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("language", "language", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when all five low bits are cleared. Example: JSON with only
    // online and language gives -1 & ~0x1 & ~0x10 = 0xffffffee, so bits 1 to 3 stay set and the
    // else branch runs.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters present, invoke the constructor.
      return TaskResponse.Base(
          online = online!!,
          received = received!!,
          complete = complete!!,
          groupUuid = groupUuid as String,
          language = language as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TaskResponse.Base> = this.constructorCache ?:
          TaskResponse.Base::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
      // The mask is passed as the int argument. For each set bit, Kotlin's defaults constructor
      // ignores the value passed (false or null here) and uses the parameter's default instead.
      return localConstructor.newInstance(
          online,
          received,
          complete,
          groupUuid,
          language,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TaskResponse.Base?) {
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
    writer.name("groupUuid")
    stringAdapter.toJson(writer, value.groupUuid)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TaskResponse.Base").append(')') }
}
