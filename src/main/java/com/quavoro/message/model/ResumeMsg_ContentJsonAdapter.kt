/*
 * Converts ResumeMsg.Content to and from a JSON object of seven string keys. fromJson records each
 * key it reads by clearing one bit in mask0. When all seven keys were read, it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection,
 * passing mask0 so that the missing parameters take their declared default values. That reflective
 * constructor is looked up once and cached in a field shared across calls. toJson always writes
 * all seven keys.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResumeMsg_ContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResumeMsg.Content>() {
  /**
   * The index of each name here is also the mask0 bit cleared when that key is read: duuid is bit
   * 0 and uname is bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duuid", "email", "iname", "stype",
      "tel", "uhead", "uname")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "duuid")

  @Volatile
  private var constructor: Constructor<ResumeMsg.Content>? = null

  public override fun fromJson(reader: JsonReader): ResumeMsg.Content {
    reader.beginObject()
    var duuid: String? = null
    var email: String? = null
    var iname: String? = null
    var stype: String? = null
    var tel: String? = null
    var uhead: String? = null
    var uname: String? = null
    // Starts with every bit set, so any parameter whose key is never read stays marked as
    // defaulted.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // Every key rejects JSON null, so a read value is never null once its bit is cleared.
            duuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duuid", "duuid", reader)
            // Clears bit 0; each later branch clears the next bit, through 0xffffffbf for bit 6.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            iname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iname", "iname", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
            stype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype", "stype", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
            tel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tel", "tel", reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
        5 -> {
            uhead = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uhead", "uhead", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
        6 -> {
            uname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uname", "uname", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
          }
        else -> {}
      }
    }
    reader.endObject()
    // Bits still set in mask0 mark parameters left to their default values.
    return if (mask0 == 0xffffff80.toInt()) {
      // Reached only when bits 0 through 6 are all cleared, so every cast is of a non-null string
      // that was read.
      ResumeMsg.Content(
        duuid = duuid as String,
        email = email as String,
        iname = iname as String,
        stype = stype as String,
        tel = tel as String,
        uhead = uhead as String,
        uname = uname as String
      )
    } else {
      // The Kotlin defaults constructor takes the seven strings, then the int mask, then a marker
      // parameter.
      val localConstructor: Constructor<ResumeMsg.Content> = this.constructor
          ?: ResumeMsg.Content::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // For example, if only duuid and email were read, mask0 is 0xfffffffc: bits 2 through 6 stay
      // set, so the nulls passed for iname through uname are replaced by their defaults.
      localConstructor.newInstance(
          duuid,
          email,
          iname,
          stype,
          tel,
          uhead,
          uname,
          mask0,
          null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ResumeMsg.Content?) {
    // Null values are refused here; wrap the adapter with nullSafe() to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duuid")
    stringAdapter.toJson(writer, value.duuid)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("iname")
    stringAdapter.toJson(writer, value.iname)
    writer.name("stype")
    stringAdapter.toJson(writer, value.stype)
    writer.name("tel")
    stringAdapter.toJson(writer, value.tel)
    writer.name("uhead")
    stringAdapter.toJson(writer, value.uhead)
    writer.name("uname")
    stringAdapter.toJson(writer, value.uname)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResumeMsg.Content").append(')')
    }
}
