/*
 * Maps the JSON object with the keys "interns", "job_name" and "nums" to AlumniDeliveryModel.Job
 * and back. fromJson reads each known key through the List<String>, String or Int adapter, rejects
 * JSON nulls and tracks absent keys in a bitmask. The mask decides between the primary constructor
 * and the reflected constructor for default arguments, which is cached after the first lookup.
 * toJson writes all three keys every time.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlumniDeliveryModel_JobJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlumniDeliveryModel.Job>() {
    /**
     * The index order here matches the order of the when branches and of mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interns", "job_name",
        "nums")

    private val internsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "interns")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jobName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nums")

    @Volatile
    private var cachedConstructor: Constructor<AlumniDeliveryModel.Job>? = null

    /**
     * A capacity of 45 is 21 characters of prefix, 23 for the class name and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AlumniDeliveryModel.Job").append(')') }

    public override fun fromJson(reader: JsonReader): AlumniDeliveryModel.Job {
        var interns: List<String>? = null
        var jobName: String? = null
        // Starting at a non-null value keeps the int argument of the reflected constructor
        // non-null when "nums" is missing.
        var nums: Int? = 0
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options; that key is skipped along
            // with its whole value, nested or not.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interns = internsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interns",
                        "interns", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    jobName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobName",
                        "job_name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    nums = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nums", "nums", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared, so every key appeared at least once.
        @Suppress("UNCHECKED_CAST")
        if (mask == 0xfffffff8.toInt()) {
            return AlumniDeliveryModel.Job(interns as List<String>, jobName as String,
                nums!!)
        }
        val localConstructor: Constructor<AlumniDeliveryModel.Job> = this.cachedConstructor ?:
            AlumniDeliveryModel.Job::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it }
        // For example, JSON with only "job_name" clears bit 1 and leaves 0xfffffffd, so interns
        // and nums take the constructor's defaults and the 0 passed for nums is ignored.
        return localConstructor.newInstance(interns, jobName, nums, mask, null)
    }

    /**
     * Writes the keys in the order interns, job_name, nums, whatever order they had in the input.
     */
    public override fun toJson(writer: JsonWriter, value: AlumniDeliveryModel.Job?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interns")
        internsAdapter.toJson(writer, value.interns)
        writer.name("job_name")
        stringAdapter.toJson(writer, value.jobName)
        writer.name("nums")
        intAdapter.toJson(writer, value.nums)
        writer.endObject()
    }
}
