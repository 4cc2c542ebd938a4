/*
 * Converts LaunchPayModel objects to and from JSON with Moshi, mapping each snake_case key to a
 * camelCase constructor parameter. fromJson reads the object in one pass and matches names against
 * a fixed options table. It hands each value to a child adapter obtained from the Moshi instance,
 * while a bit mask records which of the 28 keys appeared. When every key is present the
 * constructor is called directly; otherwise a defaults-aware constructor is found by reflection,
 * cached in a shared field and given the mask. toJson writes all 28 keys in the same fixed order.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The moshi argument is used only while the fields below are initialized to obtain child adapters;
 * the class does not keep it.
 */
public class LaunchPayModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LaunchPayModel>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, and bit i of the mask
   * belongs to name i, so the when branches and the constructor parameter order depend on this
   * order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "amount_refunded",
      "amount_settle", "app", "body", "channel", "client_ip", "created", "credential", "currency",
      "description", "extra", "failure_code", "failure_msg", "id", "livemode", "metadata", "object",
      "order_no", "paid", "refunded", "refunds", "reversed", "subject", "time_expire", "time_paid",
      "time_settle", "transaction_no")

  /**
   * The last argument names one property, but this adapter is reused for all four Int fields:
   * amount, amount_refunded, amount_settle and created.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  /**
   * Reused for all thirteen String fields, not only app.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app")

  private val credentialAdapter: JsonAdapter<LaunchPayModel.Credential> =
      moshi.adapter(LaunchPayModel.Credential::class.java, emptySet(), "credential")

  private val extraAdapter: JsonAdapter<LaunchPayModel.Extra> =
      moshi.adapter(LaunchPayModel.Extra::class.java, emptySet(), "extra")

  /**
   * Reused for livemode, paid, refunded and reversed.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "livemode")

  private val metadataAdapter: JsonAdapter<LaunchPayModel.Metadata> =
      moshi.adapter(LaunchPayModel.Metadata::class.java, emptySet(), "metadata")

  private val refundsAdapter: JsonAdapter<LaunchPayModel.Refunds> =
      moshi.adapter(LaunchPayModel.Refunds::class.java, emptySet(), "refunds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timeExpire")

  /**
   * Serves time_paid and time_settle, the only keys whose JSON null is accepted; values come back
   * in Moshi's generic form, so a JSON number such as 42 arrives as the Double 42.0.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "timePaid")

  @Volatile
  private var constructorRef: Constructor<LaunchPayModel>? = null

  /**
   * Throws if the input is not a JSON object or if a non-nullable key holds JSON null. Keys may
   * arrive in any order, and when a key repeats, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): LaunchPayModel {
    // These starting values are placeholders: a key that never appears keeps its mask bit set, and
    // the mask tells the reflective constructor to use the parameter's default instead.
    var amount: Int? = 0
    var amountRefunded: Int? = 0
    var amountSettle: Int? = 0
    var app: String? = null
    var body: String? = null
    var channel: String? = null
    var clientIp: String? = null
    var created: Int? = 0
    var credential: LaunchPayModel.Credential? = null
    var currency: String? = null
    var description: String? = null
    var extra: LaunchPayModel.Extra? = null
    var failureCode: String? = null
    var failureMsg: String? = null
    var id: String? = null
    var livemode: Boolean? = false
    var metadata: LaunchPayModel.Metadata? = null
    var objectX: String? = null
    var orderNo: String? = null
    var paid: Boolean? = false
    var refunded: Boolean? = false
    var refunds: LaunchPayModel.Refunds? = null
    var reversed: Boolean? = false
    var subject: String? = null
    var timeExpire: Long? = 0L
    var timePaid: Any? = null
    var timeSettle: Any? = null
    var transactionNo: String? = null
    // Starts with all 32 bits set; each known key clears bit i for its options index i, so
    // afterwards the low 28 bits mark absent keys and the top four bits stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matched name's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws via Util.unexpectedNull, which names both the Kotlin property and
          // the JSON key; every non-nullable field below is guarded the same way.
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
          // (1 shl 0).inv() has every bit except bit 0, so the and clears only amount's bit and
          // marks it as supplied.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          amountRefunded = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amountRefunded", "amount_refunded", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          amountSettle = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("amountSettle", "amount_settle", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          channel = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channel", "channel", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          clientIp = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("clientIp", "client_ip", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          created = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("created", "created", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          credential = credentialAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("credential", "credential", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          currency = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currency", "currency", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          extra = extraAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("extra", "extra", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          failureCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("failureCode", "failure_code", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          failureMsg = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("failureMsg", "failure_msg", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          livemode = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("livemode", "livemode", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          metadata = metadataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("metadata", "metadata", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          objectX = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("objectX", "object", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          orderNo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("orderNo", "order_no", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid", "paid", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          refunded = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("refunded", "refunded", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          refunds = refundsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("refunds", "refunds", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          reversed = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reversed", "reversed", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          subject = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("subject", "subject", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          timeExpire = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeExpire", "time_expire", reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          // No null check here: JSON null is stored as null and still counts as supplied, clearing
          // bit 25.
          timePaid = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          timeSettle = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          transactionNo = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactionNo", "transaction_no", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value after the unknown name is discarded whole, nested objects or arrays
          // included, and the mask is left unchanged.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which must be next once hasNext returns false.
    reader.endObject()
    // 0xf0000000 is the mask with only the four unused top bits set, so equality means all 28 keys
    // appeared. Each !! below then holds, because every branch that cleared a bit stored a
    // non-null value. For example, with only amount missing, bit 0 survives, mask0 is 0xf0000001,
    // and the reflective path runs instead.
    if (mask0 == 0xf0000000L.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LaunchPayModel(
          amount = amount!!,
          amountRefunded = amountRefunded!!,
          amountSettle = amountSettle!!,
          app = app!!,
          body = body!!,
          channel = channel!!,
          clientIp = clientIp!!,
          created = created!!,
          credential = credential!!,
          currency = currency!!,
          description = description!!,
          extra = extra!!,
          failureCode = failureCode!!,
          failureMsg = failureMsg!!,
          id = id!!,
          livemode = livemode!!,
          metadata = metadata!!,
          objectX = objectX!!,
          orderNo = orderNo!!,
          paid = paid!!,
          refunded = refunded!!,
          refunds = refunds!!,
          reversed = reversed!!,
          subject = subject!!,
          timeExpire = timeExpire!!,
          timePaid = timePaid,
          timeSettle = timeSettle,
          transactionNo = transactionNo!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor = this.constructorRef
    // Looked up only on the first call that needs defaults; later calls reuse the cached
    // reference.
    if (localConstructor == null) {
      // The types mirror the constructor parameters in order, then an int for the mask and the
      // marker type; a new property must be added here, to newInstance and to options at the same
      // position.
      val paramTypes = arrayOf(
          Int::class.java,
          Int::class.java,
          Int::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.java,
          LaunchPayModel.Credential::class.java,
          String::class.java,
          String::class.java,
          LaunchPayModel.Extra::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.java,
          LaunchPayModel.Metadata::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.java,
          Boolean::class.java,
          LaunchPayModel.Refunds::class.java,
          Boolean::class.java,
          String::class.java,
          Long::class.javaPrimitiveType,
          Any::class.java,
          Any::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          )
      // getDeclaredConstructor throws NoSuchMethodException if no constructor matches these types
      // exactly.
      localConstructor = LaunchPayModel::class.java.getDeclaredConstructor(*paramTypes).also {
        this.constructorRef = it
      }
    }
    // mask0 tells the constructor which parameters take their defaults, null fills the marker
    // slot, and the constructor then substitutes defaults for every parameter whose bit is set.
    val instance = localConstructor.newInstance(
        amount, amountRefunded, amountSettle, app, body, channel, clientIp, created, credential,
        currency, description, extra, failureCode, failureMsg, id, livemode, metadata, objectX,
        orderNo, paid, refunded, refunds, reversed, subject, timeExpire, timePaid, timeSettle,
        transactionNo, mask0, null)
    return instance
  }

  /**
   * Writes a name for every property, with no check against defaults, so the keys appear in the
   * same order as options.
   */
  public override fun toJson(writer: JsonWriter, value_: LaunchPayModel?) {
    // A null value is rejected, not written as JSON null; wrapping this adapter with nullSafe()
    // adds that handling.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("amount_refunded")
    intAdapter.toJson(writer, value_.amountRefunded)
    writer.name("amount_settle")
    intAdapter.toJson(writer, value_.amountSettle)
    writer.name("app")
    stringAdapter.toJson(writer, value_.app)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("client_ip")
    stringAdapter.toJson(writer, value_.clientIp)
    writer.name("created")
    intAdapter.toJson(writer, value_.created)
    writer.name("credential")
    credentialAdapter.toJson(writer, value_.credential)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("extra")
    extraAdapter.toJson(writer, value_.extra)
    writer.name("failure_code")
    stringAdapter.toJson(writer, value_.failureCode)
    writer.name("failure_msg")
    stringAdapter.toJson(writer, value_.failureMsg)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("livemode")
    booleanAdapter.toJson(writer, value_.livemode)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    // The property objectX is written under the key object, matching how fromJson reads it.
    writer.name("object")
    stringAdapter.toJson(writer, value_.objectX)
    writer.name("order_no")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.name("paid")
    booleanAdapter.toJson(writer, value_.paid)
    writer.name("refunded")
    booleanAdapter.toJson(writer, value_.refunded)
    writer.name("refunds")
    refundsAdapter.toJson(writer, value_.refunds)
    writer.name("reversed")
    booleanAdapter.toJson(writer, value_.reversed)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("time_expire")
    longAdapter.toJson(writer, value_.timeExpire)
    writer.name("time_paid")
    // timePaid and timeSettle may be null, and whether a null appears in the output is left to the
    // writer's own null setting.
    nullableAnyAdapter.toJson(writer, value_.timePaid)
    writer.name("time_settle")
    nullableAnyAdapter.toJson(writer, value_.timeSettle)
    writer.name("transaction_no")
    stringAdapter.toJson(writer, value_.transactionNo)
    // Closes the object opened by beginObject; the two calls must stay paired.
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; 36 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LaunchPayModel").append(')') }
}
