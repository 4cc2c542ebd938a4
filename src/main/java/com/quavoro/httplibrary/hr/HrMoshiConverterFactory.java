/*
 * Hands the HTTP client one Moshi-backed converter per body type. For each request or response, it
 * keeps the JSON qualifier annotations, asks Moshi for an adapter of that type with them, and
 * optionally wraps that adapter to be null-safe. The adapter is then wrapped in a request or
 * response body converter. create gives the plain form, and asNullSafe gives a copy with wrapping
 * turned on.
 */
package com.quavoro.httplibrary.hr;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import zalletra.Converter;
import zalletra.ZalleTra;

/**
 * Builds JSON converters for request and response bodies. With nullSafe set, every adapter it
 * creates is made null-safe first.
 */
final class HrMoshiConverterFactory extends Converter.Factory {

    public final Moshi moshi;
    public final boolean nullSafe;

    public HrMoshiConverterFactory(Moshi moshi, boolean nullSafe) {
        this.moshi = moshi;
        this.nullSafe = nullSafe;
    }

    /**
     * Returns a new factory that shares the same Moshi instead of changing this one, since both
     * fields are final.
     */
    public HrMoshiConverterFactory asNullSafe() {
        return new HrMoshiConverterFactory(moshi, true);
    }

    public static HrMoshiConverterFactory create(Moshi moshi) {
        return new HrMoshiConverterFactory(moshi, false);
    }

    // Collects the annotations that are marked as @JsonQualifier.
    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        // The set is created only when the first qualifier is found. With none, such as an empty
        // array or only non-qualifier annotations, the shared empty set is returned. LinkedHashSet
        // keeps the qualifiers in declaration order.
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        // The returned set is read-only in both cases.
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.emptySet();
    }

    @Override
    public Converter requestBodyConverter(Type type,
                                          Annotation[] annotations, Annotation[] methodAnnotations, ZalleTra ZalleTra) {
        Set<? extends Annotation> qualifiers = jsonAnnotations(annotations);
        // Qualifiers come only from the parameter annotations; methodAnnotations are not
        // consulted.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers, null);
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new HrMoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type,
                                           Annotation[] parameterAnnotations,
                                           ZalleTra ZalleTra) {
        Set<? extends Annotation> qualifiers = jsonAnnotations(parameterAnnotations);
        // The response side uses the same lookup and wrapping as requests, so both directions
        // treat null the same way.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers, null);
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new HrMoshiResponseBodyConverter<>(adapter);
    }
}
