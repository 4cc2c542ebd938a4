/*
 * Reads and writes the JSON form of StudentUserInfoModel with Moshi, mapping each JSON key to a
 * model property by position in a fixed name table. fromJson walks the object once, stores each
 * known value in a local variable and clears that field's bit in a 32-bit mask, then picks a
 * constructor. If every key was present it calls the normal constructor; otherwise it calls, by
 * reflection, the synthetic constructor that fills defaults for the bits still set. dataFinder
 * lies outside that mask and is assigned on the built object afterwards. toJson writes every
 * property back under the same JSON names.
 */
package com.quavoro.student.user_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StudentUserInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<StudentUserInfoModel>() {
  /**
   * Each name's position here is the index that selectName returns and that the when-branches in
   * fromJson switch on, so reordering or inserting a name without shifting the branches to match
   * sends values into the wrong fields; note that the property avatar is read from and written to
   * the key "head".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "age", "baseComplete",
      "birth", "city", "country", "degree", "email", "head", "huuid", "introduction", "invite",
      "job_intention", "job_status", "major", "major_class", "major_subject", "name", "new_score",
      "pdecp", "pname", "push", "school", "score", "sex", "showOrder", "tel", "is_bind_tel",
      "resume_check_str", "resume_check_title", "is_vip", "baike_show", "data_finder_item")

  /**
   * Shared by every String property; a JSON null comes back as null, which each branch turns into
   * an exception naming both the Kotlin property and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Adapter for the primitive boolean type, reused for all eight Boolean properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "baseComplete")

  /**
   * Adapter for the primitive int type, reused for both new_score and score.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "newScore")

  /**
   * Unlike the other adapters, its null result is kept as a value rather than rejected.
   */
  private val nullableDataFinderAdapter: JsonAdapter<StudentUserInfoModel.DataFinder?> =
      moshi.adapter(StudentUserInfoModel.DataFinder::class.java, emptySet(), "dataFinder")

  /**
   * Caches the reflective default-argument constructor after the first lookup; two threads that
   * both find it empty may each look it up, and each then stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<StudentUserInfoModel>? = null

  /**
   * Nothing checks whether a key appears twice, so a repeated key simply overwrites the earlier
   * value, and its mask bit is already clear.
   */
  override fun fromJson(reader: JsonReader): StudentUserInfoModel {
    var uuid: String? = null
    var age: String? = null
    // The initial false, 0 and null values only reach a constructor when that field's bit is still
    // set, and the default-argument constructor then replaces them with the declared defaults.
    var baseComplete: Boolean? = false
    var birth: String? = null
    var city: String? = null
    var country: String? = null
    var degree: String? = null
    var email: String? = null
    var avatar: String? = null
    var huuid: String? = null
    var introduction: String? = null
    var isInvite: Boolean? = false
    var jobIntention: String? = null
    var jobStatus: String? = null
    var major: String? = null
    var majorClass: String? = null
    var majorSubject: String? = null
    var name: String? = null
    var newScore: Int? = 0
    var pdecp: String? = null
    var pname: String? = null
    var isPush: Boolean? = false
    var school: String? = null
    var score: Int? = 0
    var sex: String? = null
    var showOrder: Boolean? = false
    var tel: String? = null
    var isBindTel: Boolean? = false
    var resumeCheckStr: String? = null
    var resumeCheckTitle: String? = null
    var isVip: Boolean? = false
    var baikeShow: Boolean? = false
    // dataFinder is declared outside the constructor, so it has no mask bit and is set on the
    // result after construction, only when its name was read.
    var dataFinder: StudentUserInfoModel.DataFinder? = null
    var dataFinderSet = false
    // -1 has all 32 bits set, one per constructor parameter from uuid (bit 0) to baikeShow (bit
    // 31); a set bit means the key was never seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
              reader)
          // Clearing bit 0 when uuid is the only key read leaves mask0 at -2.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          age = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          baseComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseComplete",
              "baseComplete", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          birth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birth", "birth",
              reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          degree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree", "degree",
              reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // The error names the property avatar together with the JSON key head, matching the
          // renaming in the options table.
          avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "head",
              reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          huuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("huuid", "huuid",
              reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          introduction = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("introduction", "introduction", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          isInvite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInvite",
              "invite", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          jobIntention = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("jobIntention", "job_intention", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          jobStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobStatus",
              "job_status", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          major = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major", "major",
              reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          majorClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("majorClass",
              "major_class", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          majorSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("majorSubject",
              "major_subject", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          newScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newScore",
              "new_score", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          pdecp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pdecp", "pdecp",
              reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          pname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pname", "pname",
              reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          isPush = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPush", "push",
              reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school", "school",
              reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          showOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOrder",
              "showOrder", reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          tel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tel", "tel", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          isBindTel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBindTel",
              "is_bind_tel", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          resumeCheckStr = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("resumeCheckStr", "resume_check_str", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          resumeCheckTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("resumeCheckTitle", "resume_check_title", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          isVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "is_vip",
              reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          baikeShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baikeShow",
              "baike_show", reader)
          // 1 shl 31 is the sign bit, so clearing it makes mask0 non-negative; only when all 32
          // keys have been read does mask0 reach exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          // Any value, including a JSON null, is accepted here, and dataFinderSet records that the
          // key was present, so an explicit null still overwrites the property.
          dataFinder = nullableDataFinderAdapter.fromJson(reader)
          dataFinderSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it fails if the reader is not at the end of the object.
    reader.endObject()
    // All 32 keys were read, so every local holds a real value and the casts cannot fail on null.
    val result: StudentUserInfoModel = if (mask0 == 0) {
      StudentUserInfoModel(
          uuid = uuid as String,
          age = age as String,
          baseComplete = baseComplete as Boolean,
          birth = birth as String,
          city = city as String,
          country = country as String,
          degree = degree as String,
          email = email as String,
          avatar = avatar as String,
          huuid = huuid as String,
          introduction = introduction as String,
          isInvite = isInvite as Boolean,
          jobIntention = jobIntention as String,
          jobStatus = jobStatus as String,
          major = major as String,
          majorClass = majorClass as String,
          majorSubject = majorSubject as String,
          name = name as String,
          newScore = newScore as Int,
          pdecp = pdecp as String,
          pname = pname as String,
          isPush = isPush as Boolean,
          school = school as String,
          score = score as Int,
          sex = sex as String,
          showOrder = showOrder as Boolean,
          tel = tel as String,
          isBindTel = isBindTel as Boolean,
          resumeCheckStr = resumeCheckStr as String,
          resumeCheckTitle = resumeCheckTitle as String,
          isVip = isVip as Boolean,
          baikeShow = baikeShow as Boolean
      )
    } else {
      // At least one key was missing; the parameter list is the 32 property types in constructor
      // order, then one Int mask and the marker type, which is the shape of the Kotlin synthetic
      // constructor for default arguments.
      val localConstructor: Constructor<StudentUserInfoModel> = this.constructorRef ?:
          StudentUserInfoModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored only after a successful lookup, so later calls with missing keys skip the
        // reflection.
        this.constructorRef = it
      }
      // Arguments follow the same order as the lookup; for example, if only "uuid" was absent,
      // mask0 is 1 and the constructor uses uuid's default, ignoring the null passed in its place.
      localConstructor.newInstance(
          uuid,
          age,
          baseComplete,
          birth,
          city,
          country,
          degree,
          email,
          avatar,
          huuid,
          introduction,
          isInvite,
          jobIntention,
          jobStatus,
          major,
          majorClass,
          majorSubject,
          name,
          newScore,
          pdecp,
          pname,
          isPush,
          school,
          score,
          sex,
          showOrder,
          tel,
          isBindTel,
          resumeCheckStr,
          resumeCheckTitle,
          isVip,
          baikeShow,
          mask0,
            /* DefaultConstructorMarker */ null)
    }
    // Done after construction because dataFinder is not a constructor parameter; if the key was
    // absent the property keeps whatever value the model gives it.
    if (dataFinderSet) result.dataFinder = dataFinder
    return result
  }

  /**
   * Writes all 33 properties under the JSON names from the options table, in the same order.
   */
  override fun toJson(writer: JsonWriter, value_: StudentUserInfoModel?) {
    // A null model is refused outright; callers that need a null written must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("age")
    stringAdapter.toJson(writer, value_.age)
    writer.name("baseComplete")
    booleanAdapter.toJson(writer, value_.baseComplete)
    writer.name("birth")
    stringAdapter.toJson(writer, value_.birth)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("degree")
    stringAdapter.toJson(writer, value_.degree)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    // The avatar property goes out under "head", so a written object reads back into the same
    // field.
    writer.name("head")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("huuid")
    stringAdapter.toJson(writer, value_.huuid)
    writer.name("introduction")
    stringAdapter.toJson(writer, value_.introduction)
    writer.name("invite")
    booleanAdapter.toJson(writer, value_.isInvite)
    writer.name("job_intention")
    stringAdapter.toJson(writer, value_.jobIntention)
    writer.name("job_status")
    stringAdapter.toJson(writer, value_.jobStatus)
    writer.name("major")
    stringAdapter.toJson(writer, value_.major)
    writer.name("major_class")
    stringAdapter.toJson(writer, value_.majorClass)
    writer.name("major_subject")
    stringAdapter.toJson(writer, value_.majorSubject)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("new_score")
    intAdapter.toJson(writer, value_.newScore)
    writer.name("pdecp")
    stringAdapter.toJson(writer, value_.pdecp)
    writer.name("pname")
    stringAdapter.toJson(writer, value_.pname)
    writer.name("push")
    booleanAdapter.toJson(writer, value_.isPush)
    writer.name("school")
    stringAdapter.toJson(writer, value_.school)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.name("showOrder")
    booleanAdapter.toJson(writer, value_.showOrder)
    writer.name("tel")
    stringAdapter.toJson(writer, value_.tel)
    writer.name("is_bind_tel")
    booleanAdapter.toJson(writer, value_.isBindTel)
    writer.name("resume_check_str")
    stringAdapter.toJson(writer, value_.resumeCheckStr)
    writer.name("resume_check_title")
    stringAdapter.toJson(writer, value_.resumeCheckTitle)
    writer.name("is_vip")
    booleanAdapter.toJson(writer, value_.isVip)
    writer.name("baike_show")
    booleanAdapter.toJson(writer, value_.baikeShow)
    // The name is always written, even when dataFinder is null, and the DataFinder adapter then
    // decides how that null value is emitted.
    writer.name("data_finder_item")
    nullableDataFinderAdapter.toJson(writer, value_.dataFinder)
    writer.endObject()
  }

  /**
   * The capacity 42 equals the finished text's length: 21 characters for "GeneratedJsonAdapter(",
   * 20 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StudentUserInfoModel").append(')') }
}
