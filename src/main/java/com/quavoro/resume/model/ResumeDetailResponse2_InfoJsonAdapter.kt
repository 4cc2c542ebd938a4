/*
 * Converts ResumeDetailResponse2.Info values to and from JSON objects with Moshi. The constructor
 * looks up one child adapter per property from the given Moshi. fromJson streams the object's
 * names through options, fills local variables and records in the bit mask mask0 which names were
 * seen, then builds the result either with the plain constructor or with Kotlin's synthetic
 * defaults constructor. toJson writes the same eleven names back in a fixed order. The only
 * mutable state is the cached reflective constructor, filled on the first decode that lacks a
 * property.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
  "LocalVariableName", "RedundantSemicolon")
/**
 * All child adapters are resolved here, once per adapter instance, before any decode runs.
 */
public class ResumeDetailResponse2_InfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResumeDetailResponse2.Info>() {
  /**
   * selectName returns a name's position in this list, or -1 for any name not listed, so this
   * order must match the branch numbers in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("academic", "attachment", "base",
      "description", "education", "experience", "honor", "interest", "prac", "production", "skill")

  /**
   * Each list adapter decodes a JSON array into a list of the nested type; the last argument to
   * moshi.adapter only labels errors raised during lookup and does not affect parsing.
   */
  private val nullableListOfAcademicAdapter:
      JsonAdapter<List<ResumeDetailResponse2.Info.Academic>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Academic::class.java), emptySet(), "academic")

  private val nullableListOfAttachmentAdapter:
      JsonAdapter<List<ResumeDetailResponse2.Info.Attachment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Attachment::class.java), emptySet(), "attachment")

  private val nullableListOfBaseAdapter: JsonAdapter<List<ResumeDetailResponse2.Info.Base>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Base::class.java), emptySet(), "base")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableListOfEducationAdapter:
      JsonAdapter<List<ResumeDetailResponse2.Info.Education>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Education::class.java), emptySet(), "education")

  private val nullableListOfExperienceAdapter:
      JsonAdapter<List<ResumeDetailResponse2.Info.Experience>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Experience::class.java), emptySet(), "experience")

  private val nullableListOfHonorAdapter: JsonAdapter<List<ResumeDetailResponse2.Info.Honor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Honor::class.java), emptySet(), "honor")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "interest")

  private val nullableListOfPracAdapter: JsonAdapter<List<ResumeDetailResponse2.Info.Prac>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Prac::class.java), emptySet(), "prac")

  private val nullableListOfProductionAdapter:
      JsonAdapter<List<ResumeDetailResponse2.Info.Production>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Production::class.java), emptySet(), "production")

  private val nullableListOfSkillAdapter: JsonAdapter<List<ResumeDetailResponse2.Info.Skill>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResumeDetailResponse2.Info.Skill::class.java), emptySet(), "skill")

  /**
   * Filled on the first decode that needs the defaults constructor, so later decodes skip the
   * reflective lookup; Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResumeDetailResponse2.Info>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.Info").append(')') }

  /**
   * Reads one JSON object in a single pass; the result depends on which names appear and on their
   * values, not on the order they come in.
   */
  override fun fromJson(reader: JsonReader): ResumeDetailResponse2.Info {
    var academic: List<ResumeDetailResponse2.Info.Academic>? = null
    var attachment: List<ResumeDetailResponse2.Info.Attachment>? = null
    var base: List<ResumeDetailResponse2.Info.Base>? = null
    var description: String? = null
    var education: List<ResumeDetailResponse2.Info.Education>? = null
    var experience: List<ResumeDetailResponse2.Info.Experience>? = null
    var honor: List<ResumeDetailResponse2.Info.Honor>? = null
    var interest: List<String>? = null
    var prac: List<ResumeDetailResponse2.Info.Prac>? = null
    var production: List<ResumeDetailResponse2.Info.Production>? = null
    var skill: List<ResumeDetailResponse2.Info.Skill>? = null
    // Every bit starts set, and reading option i clears bit i, so a bit still set after the loop
    // marks a name that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          academic = nullableListOfAcademicAdapter.fromJson(reader)
          // A JSON null is rejected with an exception naming the property and the reader's path;
          // the same check guards every property except attachment.
          if (academic == null) {
            throw Util.unexpectedNull("academic", "academic", reader)
          }

          // Clears bit 0; the branches below clear bits 1 to 10 the same way, ending with
          // 0xfffffbff for skill.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // attachment has no null check: an explicit JSON null is kept and its bit is still
          // cleared, so null is passed to the constructor instead of the property's default.
          attachment = nullableListOfAttachmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          base = nullableListOfBaseAdapter.fromJson(reader)
          if (base == null) {
            throw Util.unexpectedNull("base", "base", reader)
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          education = nullableListOfEducationAdapter.fromJson(reader)
          if (education == null) {
            throw Util.unexpectedNull("education", "education", reader)
          }

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          experience = nullableListOfExperienceAdapter.fromJson(reader)
          if (experience == null) {
            throw Util.unexpectedNull("experience", "experience", reader)
          }

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          honor = nullableListOfHonorAdapter.fromJson(reader)
          if (honor == null) {
            throw Util.unexpectedNull("honor", "honor", reader)
          }

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          interest = nullableListOfStringAdapter.fromJson(reader)
          if (interest == null) {
            throw Util.unexpectedNull("interest", "interest", reader)
          }

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          prac = nullableListOfPracAdapter.fromJson(reader)
          if (prac == null) {
            throw Util.unexpectedNull("prac", "prac", reader)
          }

          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          production = nullableListOfProductionAdapter.fromJson(reader)
          if (production == null) {
            throw Util.unexpectedNull("production", "production", reader)
          }

          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          skill = nullableListOfSkillAdapter.fromJson(reader)
          if (skill == null) {
            throw Util.unexpectedNull("skill", "skill", reader)
          }

          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has exactly bits 0 to 10 clear, which happens only when all eleven names
    // appeared, so every argument is known and the plain constructor can be called.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ResumeDetailResponse2.Info(
        academic = academic as List<ResumeDetailResponse2.Info.Academic>,
        attachment = attachment,
        base = base as List<ResumeDetailResponse2.Info.Base>,
        description = description as String,
        education = education as MutableList<ResumeDetailResponse2.Info.Education>,
        experience = experience as List<ResumeDetailResponse2.Info.Experience>,
        honor = honor as List<ResumeDetailResponse2.Info.Honor>,
        interest = interest as List<String>,
        prac = prac as List<ResumeDetailResponse2.Info.Prac>,
        production = production as List<ResumeDetailResponse2.Info.Production>,
        skill = skill as List<ResumeDetailResponse2.Info.Skill>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResumeDetailResponse2.Info> =
          this.constructorRef ?:
          ResumeDetailResponse2.Info::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, java.lang.String::class.java,
          List::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The parameter types mirror Info's eleven constructor parameters plus the int mask
            // and the marker type; if Info's constructor changes without this list,
            // getDeclaredConstructor throws.
            this.constructorRef = it }
      // Example: JSON holding only academic and base leaves mask0 at 0xfffffffa; the defaults
      // constructor treats each set bit among bits 0 to 10 as use the default, so attachment,
      // description and the other seven take their declared defaults. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          academic,
          attachment,
          base,
          description,
          education,
          experience,
          honor,
          interest,
          prac,
          production,
          skill,
          mask0,
          null
      )
    }
  }

  /**
   * Unlike fromJson there is no mask here: all eleven names are always written in the options
   * order, and how a null attachment appears is left to its list adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2.Info?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("academic")
    nullableListOfAcademicAdapter.toJson(writer, value.academic)
    writer.name("attachment")
    nullableListOfAttachmentAdapter.toJson(writer, value.attachment)
    writer.name("base")
    nullableListOfBaseAdapter.toJson(writer, value.base)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("education")
    nullableListOfEducationAdapter.toJson(writer, value.education)
    writer.name("experience")
    nullableListOfExperienceAdapter.toJson(writer, value.experience)
    writer.name("honor")
    nullableListOfHonorAdapter.toJson(writer, value.honor)
    writer.name("interest")
    nullableListOfStringAdapter.toJson(writer, value.interest)
    writer.name("prac")
    nullableListOfPracAdapter.toJson(writer, value.prac)
    writer.name("production")
    nullableListOfProductionAdapter.toJson(writer, value.production)
    writer.name("skill")
    nullableListOfSkillAdapter.toJson(writer, value.skill)
    writer.endObject()
  }
}
