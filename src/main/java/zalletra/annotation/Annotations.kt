package zalletra.annotation

/*
 * The annotations of the service interfaces that ZalleTra.create turns into requests. A relative
 * URL resolves against the base URL; "{name}" in it is filled by the @Path parameter of that name.
 */

@Target(AnnotationTarget.FUNCTION)
annotation class GET(val value: String)

@Target(AnnotationTarget.FUNCTION)
annotation class POST(val value: String)

@Target(AnnotationTarget.FUNCTION)
annotation class PUT(val value: String)

@Target(AnnotationTarget.FUNCTION)
annotation class DELETE(val value: String)

/** Any method; hasBody allows a @Body on a method such as DELETE. */
@Target(AnnotationTarget.FUNCTION)
annotation class HTTP(val method: String, val path: String, val hasBody: Boolean = false)

/** The body is a form of the @Field and @FieldMap parameters. */
@Target(AnnotationTarget.FUNCTION)
annotation class FormUrlEncoded

/** The body is multipart/form-data of the @Part parameters. */
@Target(AnnotationTarget.FUNCTION)
annotation class Multipart

/** A query parameter; null is left out, an Iterable or array gives one parameter per item. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Query(val value: String)

/** One query parameter per entry with a non-null value. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class QueryMap

@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Path(val value: String)

/** A form field; null is left out, an Iterable or array gives one field per item. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Field(val value: String)

/** One form field per entry with a non-null value. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class FieldMap

/** A MultipartBody.Part of a @Multipart body. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Part

/** The request body, made by the converter factories. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Body
