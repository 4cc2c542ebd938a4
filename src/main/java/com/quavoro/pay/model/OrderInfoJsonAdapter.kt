/*
 * Reads and writes OrderInfo as a JSON object with 28 fixed snake_case keys, using Moshi's
 * streaming reader and writer. The constructor looks up one Moshi adapter per value type, and both
 * directions reuse it for every field of that type, including the nested Credential, Extra,
 * Metadata and Refunds objects. fromJson matches each incoming key against a prebuilt options
 * table and holds values in local nullables. It builds OrderInfo only after the whole object is
 * consumed and every key has been seen with a non-null value. toJson emits all 28 keys in one
 * fixed order, so keys the reader skipped are not reproduced.
 */
package com.quavoro.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Needs a Moshi that can supply adapters for Credential, Extra, Metadata and Refunds, because each
 * lookup below runs at construction and fails there if no adapter is found.
 */
class OrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfo>() {

    /**
     * The position of each key here is the branch number selectName returns in fromJson. For
     * example, "client_ip" is 6 and "transaction_no" is 27, so inserting or reordering a key
     * shifts every later branch and both must change together. Building the table once lets the
     * reader match names without creating a String per key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount",
        "amount_refunded",
        "amount_settle",
        "app",
        "body",
        "channel",
        "client_ip",
        "created",
        "credential",
        "currency",
        "description",
        "extra",
        "failure_code",
        "failure_msg",
        "id",
        "livemode",
        "metadata",
        "object",
        "order_no",
        "paid",
        "refunded",
        "refunds",
        "reversed",
        "subject",
        "time_expire",
        "time_paid",
        "time_settle",
        "transaction_no"
    )

    /**
     * One primitive int adapter serves all seven integer fields. The trailing name only labels a
     * failed lookup; it does not tie the adapter to the amount field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "amount"
    )

    /**
     * One String adapter serves all thirteen string fields, so "app" here only names the field for
     * a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "app"
    )

    /**
     * Nested objects are delegated to whatever adapters this Moshi instance holds, so their inner
     * JSON shape is decided there, not in this class.
     */
    private val credentialAdapter: JsonAdapter<Credential> = moshi.adapter(
        Credential::class.java,
        emptySet(), "credential"
    )

    private val extraAdapter: JsonAdapter<Extra> = moshi.adapter(
        Extra::class.java,
        emptySet(), "extra"
    )

    /**
     * Shared by the four flags livemode, paid, refunded and reversed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "livemode"
    )

    /**
     * Like the other adapters, these are fetched once at construction and reused on every read and
     * write.
     */
    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(
        Metadata::class.java,
        emptySet(), "metadata"
    )

    private val refundsAdapter: JsonAdapter<Refunds> = moshi.adapter(
        Refunds::class.java,
        emptySet(), "refunds"
    )

    /**
     * Each value is checked twice: once as it is read, to catch an explicit null, and once after
     * the object closes, to catch a key that never appeared. Both failures raise a
     * JsonDataException naming the Kotlin property, the JSON key and the reader path.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): OrderInfo {
        // Fails unless the next token opens an object, so a top-level JSON null or array is
        // rejected before any field is read.
        reader.beginObject()
        // A null local means the key has not been seen yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var amount: Int? = null
        var amountRefunded: Int? = null
        var amountSettle: Int? = null
        var app: String? = null
        var body: String? = null
        var channel: String? = null
        var clientIp: String? = null
        var created: Int? = null
        var credential: Credential? = null
        var currency: String? = null
        var description: String? = null
        var extra: Extra? = null
        var failureCode: String? = null
        var failureMsg: String? = null
        var id: String? = null
        var livemode: Boolean? = null
        var metadata: Metadata? = null
        var objectX: String? = null
        var orderNo: String? = null
        var paid: Boolean? = null
        var refunded: Boolean? = null
        var refunds: Refunds? = null
        var reversed: Boolean? = null
        var subject: String? = null
        var timeExpire: Int? = null
        var timePaid: Int? = null
        var timeSettle: Int? = null
        var transactionNo: String? = null
        // Keys may arrive in any order; the loop ends at the object's closing brace.
        while (reader.hasNext()) {
            // Returns the options index of a known key. For an unknown key it returns -1 and
            // leaves that name unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON number that does not fit an Int, such as 2147483648 or 1.5, is
                    // rejected by the reader here rather than truncated.
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull(
                            "amount", "amount",
                            reader
                        )
                    }
                }

                1 -> {
                    amountRefunded = intAdapter.fromJson(reader)
                    if (amountRefunded == null) {
                        throw Util.unexpectedNull(
                            "amountRefunded", "amount_refunded",
                            reader
                        )
                    }
                }

                2 -> {
                    amountSettle = intAdapter.fromJson(reader)
                    if (amountSettle == null) {
                        throw Util.unexpectedNull(
                            "amountSettle", "amount_settle",
                            reader
                        )
                    }
                }

                3 -> {
                    // The String adapter returns null for a JSON null, so "app": null fails here
                    // rather than at the missing-property check.
                    app = stringAdapter.fromJson(reader)
                    if (app == null) {
                        throw Util.unexpectedNull(
                            "app", "app",
                            reader
                        )
                    }
                }

                4 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull(
                            "body", "body",
                            reader
                        )
                    }
                }

                5 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull(
                            "channel", "channel",
                            reader
                        )
                    }
                }

                6 -> {
                    clientIp = stringAdapter.fromJson(reader)
                    if (clientIp == null) {
                        throw Util.unexpectedNull(
                            "clientIp", "client_ip",
                            reader
                        )
                    }
                }

                7 -> {
                    created = intAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull(
                            "created", "created",
                            reader
                        )
                    }
                }

                8 -> {
                    // The nested adapter consumes the entire credential object before the loop
                    // reads the next key.
                    credential = credentialAdapter.fromJson(reader)
                    if (credential == null) {
                        throw Util.unexpectedNull(
                            "credential", "credential",
                            reader
                        )
                    }
                }

                9 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull(
                            "currency", "currency",
                            reader
                        )
                    }
                }

                10 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description", "description",
                            reader
                        )
                    }
                }

                11 -> {
                    extra = extraAdapter.fromJson(reader)
                    if (extra == null) {
                        throw Util.unexpectedNull(
                            "extra", "extra",
                            reader
                        )
                    }
                }

                12 -> {
                    failureCode = stringAdapter.fromJson(reader)
                    if (failureCode == null) {
                        throw Util.unexpectedNull(
                            "failureCode", "failure_code",
                            reader
                        )
                    }
                }

                13 -> {
                    failureMsg = stringAdapter.fromJson(reader)
                    if (failureMsg == null) {
                        throw Util.unexpectedNull(
                            "failureMsg", "failure_msg",
                            reader
                        )
                    }
                }

                14 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                }

                15 -> {
                    // The boolean adapter accepts only literal true or false, so a quoted "true"
                    // or a number such as 1 fails in the reader.
                    livemode = booleanAdapter.fromJson(reader)
                    if (livemode == null) {
                        throw Util.unexpectedNull(
                            "livemode", "livemode",
                            reader
                        )
                    }
                }

                16 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    if (metadata == null) {
                        throw Util.unexpectedNull(
                            "metadata", "metadata",
                            reader
                        )
                    }
                }

                17 -> {
                    // The JSON key "object" is stored in objectX. In each error, the first
                    // argument is the Kotlin property name and the second is the JSON key.
                    objectX = stringAdapter.fromJson(reader)
                    if (objectX == null) {
                        throw Util.unexpectedNull(
                            "objectX", "object",
                            reader
                        )
                    }
                }

                18 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    if (orderNo == null) {
                        throw Util.unexpectedNull(
                            "orderNo", "order_no",
                            reader
                        )
                    }
                }

                19 -> {
                    paid = booleanAdapter.fromJson(reader)
                    if (paid == null) {
                        throw Util.unexpectedNull(
                            "paid", "paid",
                            reader
                        )
                    }
                }

                20 -> {
                    refunded = booleanAdapter.fromJson(reader)
                    if (refunded == null) {
                        throw Util.unexpectedNull(
                            "refunded", "refunded",
                            reader
                        )
                    }
                }

                21 -> {
                    refunds = refundsAdapter.fromJson(reader)
                    if (refunds == null) {
                        throw Util.unexpectedNull(
                            "refunds", "refunds",
                            reader
                        )
                    }
                }

                22 -> {
                    reversed = booleanAdapter.fromJson(reader)
                    if (reversed == null) {
                        throw Util.unexpectedNull(
                            "reversed", "reversed",
                            reader
                        )
                    }
                }

                23 -> {
                    subject = stringAdapter.fromJson(reader)
                    if (subject == null) {
                        throw Util.unexpectedNull(
                            "subject", "subject",
                            reader
                        )
                    }
                }

                24 -> {
                    timeExpire = intAdapter.fromJson(reader)
                    if (timeExpire == null) {
                        throw Util.unexpectedNull(
                            "timeExpire", "time_expire",
                            reader
                        )
                    }
                }

                25 -> {
                    timePaid = intAdapter.fromJson(reader)
                    if (timePaid == null) {
                        throw Util.unexpectedNull(
                            "timePaid", "time_paid",
                            reader
                        )
                    }
                }

                26 -> {
                    timeSettle = intAdapter.fromJson(reader)
                    if (timeSettle == null) {
                        throw Util.unexpectedNull(
                            "timeSettle", "time_settle",
                            reader
                        )
                    }
                }

                27 -> {
                    // Like every other field, transactionNo is required, so a response without it
                    // fails below even if all other keys are present.
                    transactionNo = stringAdapter.fromJson(reader)
                    if (transactionNo == null) {
                        throw Util.unexpectedNull(
                            "transactionNo", "transaction_no",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Both calls are needed. selectName left the unknown name in place, and
                    // skipValue then drops its value, nested objects and arrays included, so extra
                    // keys are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing key can only be detected once every key has been read, so the presence checks
        // come after the object is closed.
        reader.endObject()
        // The checks run in options order, so if both amount and id are absent, the error names
        // amount.
        if (amount == null) {
            throw Util.missingProperty(
                "amount", "amount",
                reader
            )
        }
        if (amountRefunded == null) {
            throw Util.missingProperty(
                "amountRefunded", "amount_refunded",
                reader
            )
        }
        if (amountSettle == null) {
            throw Util.missingProperty(
                "amountSettle", "amount_settle",
                reader
            )
        }
        if (app == null) {
            throw Util.missingProperty(
                "app", "app",
                reader
            )
        }
        if (body == null) {
            throw Util.missingProperty(
                "body", "body",
                reader
            )
        }
        if (channel == null) {
            throw Util.missingProperty(
                "channel", "channel",
                reader
            )
        }
        if (clientIp == null) {
            throw Util.missingProperty(
                "clientIp", "client_ip",
                reader
            )
        }
        if (created == null) {
            throw Util.missingProperty(
                "created", "created",
                reader
            )
        }
        if (credential == null) {
            throw Util.missingProperty(
                "credential", "credential",
                reader
            )
        }
        if (currency == null) {
            throw Util.missingProperty(
                "currency", "currency",
                reader
            )
        }
        if (description == null) {
            throw Util.missingProperty(
                "description", "description",
                reader
            )
        }
        if (extra == null) {
            throw Util.missingProperty(
                "extra", "extra",
                reader
            )
        }
        if (failureCode == null) {
            throw Util.missingProperty(
                "failureCode", "failure_code",
                reader
            )
        }
        if (failureMsg == null) {
            throw Util.missingProperty(
                "failureMsg", "failure_msg",
                reader
            )
        }
        if (id == null) {
            throw Util.missingProperty(
                "id", "id",
                reader
            )
        }
        if (livemode == null) {
            throw Util.missingProperty(
                "livemode", "livemode",
                reader
            )
        }
        if (metadata == null) {
            throw Util.missingProperty(
                "metadata", "metadata",
                reader
            )
        }
        if (objectX == null) {
            throw Util.missingProperty(
                "objectX", "object",
                reader
            )
        }
        if (orderNo == null) {
            throw Util.missingProperty(
                "orderNo", "order_no",
                reader
            )
        }
        if (paid == null) {
            throw Util.missingProperty(
                "paid", "paid",
                reader
            )
        }
        if (refunded == null) {
            throw Util.missingProperty(
                "refunded", "refunded",
                reader
            )
        }
        if (refunds == null) {
            throw Util.missingProperty(
                "refunds", "refunds",
                reader
            )
        }
        if (reversed == null) {
            throw Util.missingProperty(
                "reversed", "reversed",
                reader
            )
        }
        if (subject == null) {
            throw Util.missingProperty(
                "subject", "subject",
                reader
            )
        }
        if (timeExpire == null) {
            throw Util.missingProperty(
                "timeExpire", "time_expire",
                reader
            )
        }
        if (timePaid == null) {
            throw Util.missingProperty(
                "timePaid", "time_paid",
                reader
            )
        }
        if (timeSettle == null) {
            throw Util.missingProperty(
                "timeSettle", "time_settle",
                reader
            )
        }
        // This is the last check; getting past it means all 28 keys were present with non-null
        // values.
        if (transactionNo == null) {
            throw Util.missingProperty(
                "transactionNo", "transaction_no",
                reader
            )
        }
        // Every argument is smart-cast to non-null by the checks above, so the constructor call
        // needs no further conversion.
        return OrderInfo(
            amount = amount,
            amountRefunded = amountRefunded,
            amountSettle = amountSettle,
            app = app,
            body = body,
            channel = channel,
            clientIp = clientIp,
            created = created,
            credential = credential,
            currency = currency,
            description = description,
            extra = extra,
            failureCode = failureCode,
            failureMsg = failureMsg,
            id = id,
            livemode = livemode,
            metadata = metadata,
            objectX = objectX,
            orderNo = orderNo,
            paid = paid,
            refunded = refunded,
            refunds = refunds,
            reversed = reversed,
            subject = subject,
            timeExpire = timeExpire,
            timePaid = timePaid,
            timeSettle = timeSettle,
            transactionNo = transactionNo
        )
    }

    /**
     * Writes every field unconditionally, in the same order as the options table, so the output
     * always has 28 keys whatever key order was read.
     */
    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: OrderInfo?) {
        // Null is refused rather than written as JSON null; a caller that needs null output must
        // wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name must be followed by exactly one value write before the next name, or the
        // writer rejects the sequence.
        writer.name("amount")
        intAdapter.toJson(
            writer,
            value.amount
        )
        writer.name("amount_refunded")
        intAdapter.toJson(
            writer,
            value.amountRefunded
        )
        writer.name("amount_settle")
        intAdapter.toJson(
            writer,
            value.amountSettle
        )
        writer.name("app")
        stringAdapter.toJson(
            writer,
            value.app
        )
        writer.name("body")
        stringAdapter.toJson(
            writer,
            value.body
        )
        writer.name("channel")
        stringAdapter.toJson(
            writer,
            value.channel
        )
        writer.name("client_ip")
        stringAdapter.toJson(
            writer,
            value.clientIp
        )
        writer.name("created")
        intAdapter.toJson(
            writer,
            value.created
        )
        // Nested objects are written by their own adapters, which decide their inner keys.
        writer.name("credential")
        credentialAdapter.toJson(
            writer,
            value.credential
        )
        writer.name("currency")
        stringAdapter.toJson(
            writer,
            value.currency
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value.description
        )
        writer.name("extra")
        extraAdapter.toJson(
            writer,
            value.extra
        )
        writer.name("failure_code")
        stringAdapter.toJson(
            writer,
            value.failureCode
        )
        writer.name("failure_msg")
        stringAdapter.toJson(
            writer,
            value.failureMsg
        )
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id
        )
        writer.name("livemode")
        booleanAdapter.toJson(
            writer,
            value.livemode
        )
        writer.name("metadata")
        metadataAdapter.toJson(
            writer,
            value.metadata
        )
        // objectX goes out under the JSON key "object", matching index 17 in the reader.
        writer.name("object")
        stringAdapter.toJson(
            writer,
            value.objectX
        )
        writer.name("order_no")
        stringAdapter.toJson(
            writer,
            value.orderNo
        )
        writer.name("paid")
        booleanAdapter.toJson(
            writer,
            value.paid
        )
        writer.name("refunded")
        booleanAdapter.toJson(
            writer,
            value.refunded
        )
        writer.name("refunds")
        refundsAdapter.toJson(
            writer,
            value.refunds
        )
        writer.name("reversed")
        booleanAdapter.toJson(
            writer,
            value.reversed
        )
        writer.name("subject")
        stringAdapter.toJson(
            writer,
            value.subject
        )
        writer.name("time_expire")
        intAdapter.toJson(
            writer,
            value.timeExpire
        )
        writer.name("time_paid")
        intAdapter.toJson(
            writer,
            value.timePaid
        )
        writer.name("time_settle")
        intAdapter.toJson(
            writer,
            value.timeSettle
        )
        writer.name("transaction_no")
        stringAdapter.toJson(
            writer,
            value.transactionNo
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the label, 20 characters for "GeneratedJsonAdapter" plus 11
        // for "(OrderInfo)", so the builder never has to grow.
        return StringBuilder(31).append("GeneratedJsonAdapter(OrderInfo)").toString()
    }
}
