/*
 * Converts MsgChatModel to and from a JSON object with snake_case keys. It uses one shared Moshi
 * adapter per value type: a list of chat models, String, Long and Boolean. fromJson walks the
 * object once, storing each known key in a local and clearing that key's bit in a 32-bit mask. It
 * then calls the plain constructor when all seventeen keys arrived, or a cached reflective
 * constructor that fills in defaults for the absent ones. toJson writes every property back under
 * the same keys, in the same order as the options table.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MsgChatModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MsgChatModel>() {
  /**
   * Key order here fixes the index that selectName returns, and that index is both the when branch
   * and the mask bit: index 0 "chats" clears bit 0 and index 16 "is_top" clears bit 16. Reordering
   * or inserting a key means renumbering the branches and the mask constants together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chats", "company_name",
      "company_uuid", "duuid", "end_time", "intern_lan", "intern_name", "intern_uuid",
      "intern_type", "lan_type", "logo_url", "res_name", "status", "user_avatar",
      "hr_user_uuid", "hr_name", "is_top")

  /**
   * The element type is ChatModel with a wildcard argument, so each chat entry is decoded by
   * whatever adapter Moshi resolves for that parameterized type. The trailing property name is
   * used in Moshi's error reporting.
   */
  private val listOfChatModelAdapter: JsonAdapter<List<ChatModel<*>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(ChatModel::class.java, Types.subtypeOf(Any::class.java))),
      emptySet(), "chats")

  /**
   * One string adapter serves all fourteen String properties, and an explicit JSON null for any of
   * them makes fromJson throw instead of falling back to a default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "endTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isTop")

  @Volatile
  private var cachedConstructor: Constructor<MsgChatModel>? = null

  /**
   * beginObject rejects input that is not an object. Keys may appear in any order, and a repeated
   * key overwrites the earlier value without changing the mask again.
   */
  override fun fromJson(reader: JsonReader): MsgChatModel {
    var chats: List<ChatModel<*>>? = null
    var companyName: String? = null
    var companyUuid: String? = null
    var duuid: String? = null
    // endTime and isTop start at 0 and false only because primitives need some value. When their
    // keys are missing, their mask bits stay set and the defaults constructor uses the declared
    // defaults instead of these placeholders.
    var endTime: Long = 0
    var internLan: String? = null
    var internName: String? = null
    var internUuid: String? = null
    var internType: String? = null
    var lanType: String? = null
    var logoUrl: String? = null
    var resName: String? = null
    var status: String? = null
    var userAvatar: String? = null
    var hrUserId: String? = null
    var hrName: String? = null
    var isTop: Boolean = false
    // The value -1 has all 32 bits set, meaning every parameter is still missing. Each branch ANDs
    // away its own bit (0xfffffffe clears bit 0, 0xfffffffd clears bit 1), so after reading only
    // chats and is_top the mask is 0xfffefffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index, or -1 for a name not in the table. It does
      // not consume the name in the -1 case, which is why skipName is needed below.
      when (reader.selectName(options)) {
        0 -> {
          chats = listOfChatModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chats",
              "chats", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
              "company_name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid",
              "company_uuid", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          duuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duuid", "duuid",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          internLan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internLan",
              "intern_lan", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          internName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internName",
              "intern_name", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          internUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internUuid",
              "intern_uuid", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          internType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internType",
              "intern_type", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lanType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lanType",
              "lan_type", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
              "logo_url", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          resName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resName",
              "res_name", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar",
              "user_avatar", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          hrUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUserId",
              "hr_user_uuid", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          hrName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrName", "hr_name",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isTop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTop", "is_top",
              reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value of an unknown key, including any nested object or array, so extra
          // fields do not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant 0xfffe0000 is -1 with the low 17 bits cleared, which happens only when every
    // key from index 0 to 16 was read at least once; the untouched high bits still match. In that
    // case every String local was assigned a non-null value, so the !! assertions cannot fail. Any
    // missing key, as in the 0xfffefffe example, takes the reflective branch.
    if (mask0 == 0xfffe0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return MsgChatModel(
          chats = chats!!,
          companyName = companyName!!,
          companyUuid = companyUuid!!,
          duuid = duuid!!,
          endTime = endTime,
          internLan = internLan!!,
          internName = internName!!,
          internUuid = internUuid!!,
          internType = internType!!,
          lanType = lanType!!,
          logoUrl = logoUrl!!,
          resName = resName!!,
          status = status!!,
          userAvatar = userAvatar!!,
          hrUserId = hrUserId!!,
          hrName = hrName!!,
          isTop = isTop
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MsgChatModel> = this.cachedConstructor ?:
          MsgChatModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.cachedConstructor = it }
      // The arguments are the seventeen values, then the mask, then a null marker. Kotlin's
      // defaults constructor substitutes the declared default for each parameter whose bit is
      // still set, so the nulls passed for missing strings never reach the object.
      return localConstructor.newInstance(
          chats,
          companyName,
          companyUuid,
          duuid,
          endTime,
          internLan,
          internName,
          internUuid,
          internType,
          lanType,
          logoUrl,
          resName,
          status,
          userAvatar,
          hrUserId,
          hrName,
          isTop,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including empty or default ones, so the output object always
   * carries all seventeen keys.
   */
  override fun toJson(writer: JsonWriter, value_: MsgChatModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names and order mirror the options table, so this output reads back through fromJson
    // onto the direct-constructor path.
    writer.beginObject()
    writer.name("chats")
    listOfChatModelAdapter.toJson(writer, value_.chats)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("duuid")
    stringAdapter.toJson(writer, value_.duuid)
    writer.name("end_time")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("intern_lan")
    stringAdapter.toJson(writer, value_.internLan)
    writer.name("intern_name")
    stringAdapter.toJson(writer, value_.internName)
    writer.name("intern_uuid")
    stringAdapter.toJson(writer, value_.internUuid)
    writer.name("intern_type")
    stringAdapter.toJson(writer, value_.internType)
    writer.name("lan_type")
    stringAdapter.toJson(writer, value_.lanType)
    writer.name("logo_url")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("res_name")
    stringAdapter.toJson(writer, value_.resName)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("user_avatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("hr_user_uuid")
    stringAdapter.toJson(writer, value_.hrUserId)
    writer.name("hr_name")
    stringAdapter.toJson(writer, value_.hrName)
    writer.name("is_top")
    booleanAdapter.toJson(writer, value_.isTop)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(" (21) plus "MsgChatModel" (12) plus
   * the closing parenthesis (1).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MsgChatModel").append(')') }
}
