/*
 * Converts the JSON object of a video detail to and from a VideoDetailResponse, using snake_case
 * keys, with all sixteen properties required and non-null. Reading walks the object once and
 * matches each key against the options table to fill a nullable local. It then checks every local
 * before building the result. Writing emits all sixteen keys in a fixed order. Child values go
 * through delegate adapters that are fetched from the Moshi instance once, at construction, and
 * reused on every call.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VideoDetailResponseJsonAdapter(
moshi: Moshi) : JsonAdapter<VideoDetailResponse>() {
  /**
   * selectName matches keys against this table, and a key's position here is its branch number in
   * fromJson; "vod_url", for example, is position 14. Reordering or inserting an entry means
   * renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("begin_time_desc",
      "draw_state", "company_logo", "company_uuid", "content", "heat_tag", "hot_intern_list", "id",
      "is_sign", "qa_list", "related_tv_list", "special_intern_list", "state_code", "title",
      "vod_url", "share_url")

  /**
   * Shared by all seven String properties (beginTime, companyLogo, companyUuid, content, title,
   * vodUrl, shareUrl), not just the one named in the last argument.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "beginTime")


  /**
   * Also serves id and stateCode, not only rewardShowState.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "rewardShowState")

  private val heatTagAdapter: JsonAdapter<HeatTag> = moshi.adapter<HeatTag>(HeatTag::class.java,
      emptySet(), "heatTag")


  /**
   * When this adapter reads a JSON null, fromJson turns it into an error, so hot_intern_list is
   * effectively required and non-null.
   */
  private val nullableListOfHotInternAdapter: JsonAdapter<List<HotIntern>> =
      moshi.adapter<List<HotIntern>>(Types.newParameterizedType(List::class.java,
      HotIntern::class.java), emptySet(), "hotInternList")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSign")

  private val nullableListOfQaAdapter: JsonAdapter<List<Qa>> =
      moshi.adapter<List<Qa>>(Types.newParameterizedType(List::class.java, Qa::class.java),
      emptySet(), "qaList")


  private val nullableListOfRecommendTvAdapter: JsonAdapter<List<RecommendTv>> =
      moshi.adapter<List<RecommendTv>>(Types.newParameterizedType(List::class.java,
      RecommendTv::class.java), emptySet(), "recommendTvList")


  private val nullableListOfSpecialInternAdapter: JsonAdapter<List<SpecialIntern>> =
      moshi.adapter<List<SpecialIntern>>(Types.newParameterizedType(List::class.java,
      SpecialIntern::class.java), emptySet(), "specialInternList")

  /**
   * The capacity 41 is the exact length of the built text: 21 for "GeneratedJsonAdapter(", 19 for
   * the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VideoDetailResponse").append(')') }

  /**
   * Fails in two ways. A key present with a JSON null throws unexpectedNull at once, naming both
   * the property and the JSON key. A key never seen throws missingProperty after the object
   * closes. A repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): VideoDetailResponse {
    // Each local starts as null to mean "not yet seen", and the constructor call at the end relies
    // on that to detect absent keys.
    var beginTime: String? = null
    var rewardShowState: Int? = null
    var companyLogo: String? = null
    var companyUuid: String? = null
    var content: String? = null
    var heatTag: HeatTag? = null
    var hotInternList: List<HotIntern>? = null
    var id: Int? = null
    var isSign: Boolean? = null
    var qaList: List<Qa>? = null
    var recommendTvList: List<RecommendTv>? = null
    var specialInternList: List<SpecialIntern>? = null
    var stateCode: Int? = null
    var title: String? = null
    var vodUrl: String? = null
    var shareUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when it matches no entry.
      when (reader.selectName(options)) {
        0 -> beginTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull("beginTime",
            "begin_time_desc", reader)
        1 -> rewardShowState = intAdapter.fromJson(reader) ?: throw unexpectedNull("rewardShowState",
            "draw_state", reader)
        2 -> companyLogo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyLogo",
            "company_logo", reader)
        3 -> companyUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("companyUuid",
            "company_uuid", reader)
        4 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
        5 -> heatTag = heatTagAdapter.fromJson(reader) ?: throw unexpectedNull("heatTag", "heat_tag", reader)
        6 -> hotInternList = nullableListOfHotInternAdapter.fromJson(reader) ?: throw unexpectedNull("hotInternList",
            "hot_intern_list", reader)
        7 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        8 -> isSign = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSign", "is_sign",
            reader)
        9 -> qaList = nullableListOfQaAdapter.fromJson(reader) ?: throw unexpectedNull("qaList",
            "qa_list", reader)
        10 -> recommendTvList = nullableListOfRecommendTvAdapter.fromJson(reader) ?:
            throw unexpectedNull("recommendTvList", "related_tv_list", reader)
        11 -> specialInternList = nullableListOfSpecialInternAdapter.fromJson(reader) ?:
            throw unexpectedNull("specialInternList", "special_intern_list", reader)
        12 -> stateCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("stateCode",
            "state_code", reader)
        13 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        14 -> vodUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vodUrl", "vod_url", reader)
        15 -> shareUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shareUrl", "share_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards a nested object or array whole, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence checks, so a missing-property error is raised only after
    // the whole object has been consumed.
    reader.endObject()

    // Absent keys are checked in constructor order; if both begin_time_desc and title are missing,
    // the error names beginTime.
    return VideoDetailResponse(
        beginTime = beginTime ?: throw missingProperty("beginTime", "begin_time_desc", reader),
        rewardShowState = rewardShowState ?: throw missingProperty("rewardShowState", "draw_state", reader),
        companyLogo = companyLogo ?: throw missingProperty("companyLogo", "company_logo", reader),
        companyUuid = companyUuid ?: throw missingProperty("companyUuid", "company_uuid", reader),
        content = content ?: throw missingProperty("content", "content", reader),
        heatTag = heatTag ?: throw missingProperty("heatTag", "heat_tag", reader),
        hotInternList = hotInternList ?: throw missingProperty("hotInternList", "hot_intern_list", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        isSign = isSign ?: throw missingProperty("isSign", "is_sign", reader),
        qaList = qaList ?: throw missingProperty("qaList", "qa_list", reader),
        recommendTvList = recommendTvList ?: throw missingProperty("recommendTvList",
            "related_tv_list", reader),
        specialInternList = specialInternList ?: throw missingProperty("specialInternList",
            "special_intern_list", reader),
        stateCode = stateCode ?: throw missingProperty("stateCode", "state_code", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        vodUrl = vodUrl ?: throw missingProperty("vodUrl", "vod_url", reader),
        shareUrl = shareUrl ?: throw missingProperty("shareUrl", "share_url", reader)
    )
  }

  /**
   * A null top-level value is refused with a NullPointerException; wrapping the adapter with
   * nullSafe() writes a JSON null instead. The key order written here is fixed and does not depend
   * on the order fromJson accepts.
   */
  override fun toJson(writer: JsonWriter, value: VideoDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("begin_time_desc")
    stringAdapter.toJson(writer, value.beginTime)
    writer.name("draw_state")
    intAdapter.toJson(writer, value.rewardShowState)
    writer.name("company_logo")
    stringAdapter.toJson(writer, value.companyLogo)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value.companyUuid)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("heat_tag")
    heatTagAdapter.toJson(writer, value.heatTag)
    writer.name("hot_intern_list")
    nullableListOfHotInternAdapter.toJson(writer, value.hotInternList)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("is_sign")
    booleanAdapter.toJson(writer, value.isSign)
    writer.name("qa_list")
    nullableListOfQaAdapter.toJson(writer, value.qaList)
    writer.name("related_tv_list")
    nullableListOfRecommendTvAdapter.toJson(writer, value.recommendTvList)
    writer.name("special_intern_list")
    nullableListOfSpecialInternAdapter.toJson(writer, value.specialInternList)
    writer.name("state_code")
    intAdapter.toJson(writer, value.stateCode)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("vod_url")
    stringAdapter.toJson(writer, value.vodUrl)
    writer.name("share_url")
    stringAdapter.toJson(writer, value.shareUrl)
    writer.endObject()
  }
}
