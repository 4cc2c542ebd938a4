/*
 * Converts TaskResponse to and from JSON for Moshi, handing each of the three sections to its own
 * adapter. Reading records in a bit mask which keys appeared, then uses the plain constructor if
 * all three did, or a cached default-argument constructor if not. Writing always emits all three
 * keys in the same order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponse>() {
    /**
     * The index order here fixes the selectName results 0, 1 and 2 that fromJson branches on, so
     * reordering the names would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "jobIntention", "resume")

    private val baseAdapter: JsonAdapter<TaskResponse.Base> = moshi.adapter(TaskResponse.Base::class.java,
            emptySet(), "base")

    private val jobIntentionAdapter: JsonAdapter<TaskResponse.JobIntention> =
            moshi.adapter(TaskResponse.JobIntention::class.java, emptySet(), "jobIntention")

    private val resumeAdapter: JsonAdapter<TaskResponse.Resume> = moshi.adapter(TaskResponse.Resume::class.java,
            emptySet(), "resume")

    /**
     * Looked up by reflection on the first read that lacks a key, then reused, and volatile makes
     * the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaskResponse>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TaskResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TaskResponse {
        var base: TaskResponse.Base? = null
        var jobIntention: TaskResponse.JobIntention? = null
        var resume: TaskResponse.Resume? = null
        // Starts with every bit set, and reading base, jobIntention or resume clears bit 0, 1 or
        // 2. A bit still set marks a parameter the constructor must default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a section throws instead of falling back to the
                    // default, and a repeated key overwrites the earlier value.
                    base = baseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("base", "base", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jobIntention = jobIntentionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jobIntention", "jobIntention", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    resume = resumeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("resume", "resume", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is -1 with the low three bits cleared, meaning all keys were seen. For example,
        // with only base present mask0 stays 0xfffffffe, so the else branch passes that mask and
        // nulls for the two missing sections.
        return if (mask0 == 0xfffffff8.toInt()) {
            TaskResponse(base as TaskResponse.Base, jobIntention as TaskResponse.JobIntention,
                    resume as TaskResponse.Resume)
        } else {
            // Missing properties fall back to their defaults through the synthetic default constructor.
            val localConstructor = this.constructorRef ?:
            TaskResponse::class.java.getDeclaredConstructor(TaskResponse.Base::class.java,
                    TaskResponse.JobIntention::class.java, TaskResponse.Resume::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(base, jobIntention, resume, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaskResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        baseAdapter.toJson(writer, value_.base)
        writer.name("jobIntention")
        jobIntentionAdapter.toJson(writer, value_.jobIntention)
        writer.name("resume")
        resumeAdapter.toJson(writer, value_.resume)
        writer.endObject()
    }
}
