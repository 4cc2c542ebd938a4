/*
 * Converts the delivery-option JSON object, with its 17 snake_case keys, to and from
 * DeliverOptionResponse. Booleans, ints, strings, the resume list and the nullable jump string
 * each go through their own adapter from the shared Moshi instance. Fourteen keys are required:
 * resume is nullable with no default, and three trailing keys have defaults that the mask tracks.
 * fromJson reads every key into a local, then builds the object. It uses the ordinary constructor
 * when all three defaulted keys appeared, and the reflective defaults constructor otherwise.
 * toJson writes all 17 keys back in the same order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliverOptionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliverOptionResponse>() {
  /**
   * Index order here decides both the when branches in fromJson and which keys the mask bits 14 to
   * 16 stand for.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base_complete",
      "can_deliver", "days", "edu_en_complete", "edu_zh_complete", "email", "had_exp_city",
      "internship_time", "is_extension", "prefix_url", "report_time", "resume", "tip_text", "url",
      "main_experience_complete", "jump", "intention_completed")

  /**
   * One boolean adapter serves all eight boolean keys. Its Boolean type means a JSON null comes
   * back as null and is then rejected by the callers.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "baseComplete")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "days")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val resumeListAdapter: JsonAdapter<List<DeliverOptionResponse.Resume>> =
      moshi.adapter<List<DeliverOptionResponse.Resume>>(Types.newParameterizedType(List::class.java,
      DeliverOptionResponse.Resume::class.java), emptySet(), "_resume")

  /**
   * This is a separate nullable String adapter, so a JSON null for jump is stored instead of
   * raising an error.
   */
  private val jumpAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "jump")

  @Volatile
  private var cachedConstructor: Constructor<DeliverOptionResponse>? = null

  override fun fromJson(reader: JsonReader): DeliverOptionResponse {
    var baseComplete: Boolean? = null
    var isCanDeliver: Boolean? = null
    var days: Int? = null
    var eduEnComplete: Boolean? = null
    var eduZhComplete: Boolean? = null
    var email: String? = null
    var isHadExpCity: Boolean? = null
    var internshipTime: String? = null
    var isExtension: Boolean? = null
    var prefixUrl: String? = null
    var reportTime: String? = null
    var resume: List<DeliverOptionResponse.Resume>? = null
    var tipText: String? = null
    var url: String? = null
    // These two start as false rather than null. An absent key then reaches the reflective
    // constructor's primitive boolean slot as a boxed false, and the !! in the direct branch
    // cannot fail.
    var mainExperienceComplete: Boolean? = false
    var jump: String? = null
    var intentionCompleted: Boolean? = false
    // Each bit still set marks a defaulted parameter that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For required keys, an explicit JSON null fails here with unexpectedNull. A key that is
        // entirely absent fails later with missingProperty once construction begins.
        0 -> baseComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseComplete",
            "base_complete", reader)
        1 -> isCanDeliver = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCanDeliver",
            "can_deliver", reader)
        2 -> days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days", reader)
        3 -> eduEnComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eduEnComplete",
            "edu_en_complete", reader)
        4 -> eduZhComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eduZhComplete",
            "edu_zh_complete", reader)
        5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        6 -> isHadExpCity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHadExpCity",
            "had_exp_city", reader)
        7 -> internshipTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internshipTime",
            "internship_time", reader)
        8 -> isExtension = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExtension",
            "is_extension", reader)
        9 -> prefixUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefixUrl",
            "prefix_url", reader)
        10 -> reportTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportTime",
            "report_time", reader)
        // Resume takes nulls and has no mask bit, so an absent key simply leaves it null in both
        // construction paths.
        11 -> resume = resumeListAdapter.fromJson(reader)
        12 -> tipText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipText", "tip_text",
            reader)
        13 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        14 -> {
          mainExperienceComplete = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mainExperienceComplete", "main_experience_complete", reader)
          // Each defaulted key clears its own bit: 0xffffbfff clears bit 14 (0x4000), 0xffff7fff
          // clears bit 15 (0x8000) and 0xfffeffff clears bit 16 (0x10000).
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          jump = jumpAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          intentionCompleted = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("intentionCompleted", "intention_completed", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffe3fff is -1 with bits 14, 15 and 16 cleared. Example: JSON holding every required key
    // plus jump, but lacking main_experience_complete and intention_completed, gives 0xffff7fff.
    // That takes the reflective path with bits 14 and 16 set, so those two get their defaults.
    return if (mask0 == 0xfffe3fff.toInt()) {
      // The required values are checked in argument order. If several are missing, the error names
      // the first one, starting from baseComplete.
      DeliverOptionResponse(
        baseComplete = baseComplete ?: throw Util.missingProperty("baseComplete", "base_complete", reader),
        isCanDeliver = isCanDeliver ?: throw Util.missingProperty("isCanDeliver", "can_deliver", reader),
        days = days ?: throw Util.missingProperty("days", "days", reader),
        eduEnComplete = eduEnComplete ?: throw Util.missingProperty("eduEnComplete", "edu_en_complete",
            reader),
        eduZhComplete = eduZhComplete ?: throw Util.missingProperty("eduZhComplete", "edu_zh_complete",
            reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        isHadExpCity = isHadExpCity ?: throw Util.missingProperty("isHadExpCity", "had_exp_city", reader),
        internshipTime = internshipTime ?: throw Util.missingProperty("internshipTime", "internship_time",
            reader),
        isExtension = isExtension ?: throw Util.missingProperty("isExtension", "is_extension", reader),
        prefixUrl = prefixUrl ?: throw Util.missingProperty("prefixUrl", "prefix_url", reader),
        reportTime = reportTime ?: throw Util.missingProperty("reportTime", "report_time", reader),
        _resume = resume,
        tipText = tipText ?: throw Util.missingProperty("tipText", "tip_text", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        mainExperienceComplete = mainExperienceComplete!!,
        jump = jump,
        intentionCompleted = intentionCompleted!!
      )
    } else {
      // The 19 types are the 17 properties in declaration order, then the Int mask and the marker.
      // Boolean and Int use primitive classes so that the signature matches the constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeliverOptionResponse> = this.cachedConstructor ?:
          DeliverOptionResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      // Required fields are still null-checked on this path; only the three masked parameters may
      // fall back to defaults.
      localConstructor.newInstance(
          baseComplete ?: throw Util.missingProperty("baseComplete", "base_complete", reader),
          isCanDeliver ?: throw Util.missingProperty("isCanDeliver", "can_deliver", reader),
          days ?: throw Util.missingProperty("days", "days", reader),
          eduEnComplete ?: throw Util.missingProperty("eduEnComplete", "edu_en_complete", reader),
          eduZhComplete ?: throw Util.missingProperty("eduZhComplete", "edu_zh_complete", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          isHadExpCity ?: throw Util.missingProperty("isHadExpCity", "had_exp_city", reader),
          internshipTime ?: throw Util.missingProperty("internshipTime", "internship_time", reader),
          isExtension ?: throw Util.missingProperty("isExtension", "is_extension", reader),
          prefixUrl ?: throw Util.missingProperty("prefixUrl", "prefix_url", reader),
          reportTime ?: throw Util.missingProperty("reportTime", "report_time", reader),
          resume,
          tipText ?: throw Util.missingProperty("tipText", "tip_text", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          mainExperienceComplete,
          jump,
          intentionCompleted,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null value throws, as the message says, unless the adapter is wrapped with nullSafe. Every
   * key is written, including the three that have defaults.
   */
  override fun toJson(writer: JsonWriter, value: DeliverOptionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base_complete")
    booleanAdapter.toJson(writer, value.baseComplete)
    writer.name("can_deliver")
    booleanAdapter.toJson(writer, value.isCanDeliver)
    writer.name("days")
    intAdapter.toJson(writer, value.days)
    writer.name("edu_en_complete")
    booleanAdapter.toJson(writer, value.eduEnComplete)
    writer.name("edu_zh_complete")
    booleanAdapter.toJson(writer, value.eduZhComplete)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("had_exp_city")
    booleanAdapter.toJson(writer, value.isHadExpCity)
    writer.name("internship_time")
    stringAdapter.toJson(writer, value.internshipTime)
    writer.name("is_extension")
    booleanAdapter.toJson(writer, value.isExtension)
    writer.name("prefix_url")
    stringAdapter.toJson(writer, value.prefixUrl)
    writer.name("report_time")
    stringAdapter.toJson(writer, value.reportTime)
    writer.name("resume")
    resumeListAdapter.toJson(writer, value.resume)
    writer.name("tip_text")
    stringAdapter.toJson(writer, value.tipText)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("main_experience_complete")
    booleanAdapter.toJson(writer, value.mainExperienceComplete)
    writer.name("jump")
    jumpAdapter.toJson(writer, value.jump)
    writer.name("intention_completed")
    booleanAdapter.toJson(writer, value.intentionCompleted)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length: 21 characters of prefix, 21 for DeliverOptionResponse and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeliverOptionResponse").append(')') }
}
