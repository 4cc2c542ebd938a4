/*
 * Turns request and response body types into Moshi-backed converters for student requests. Each
 * call filters the given annotations down to JSON qualifiers and looks up a Moshi adapter for the
 * type with them. When the flag is set, it wraps that adapter to be null-safe. The result is then
 * wrapped in a request or response body converter, and the flag is fixed at construction.
 */
package com.quavoro.httplibrary.student.converter;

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

public final class MoshiConverterFactory extends Converter.Factory {

    public final boolean nullSafe;
    public final Moshi moshi;

    public MoshiConverterFactory(Moshi moshi, boolean nullSafe) {
        this.moshi = moshi;
        this.nullSafe = nullSafe;
    }

    @Override
    public final Converter requestBodyConverter(Type type,
                                                Annotation[] annotations, Annotation[] methodAnnotations, ZalleTra ZalleTra) {
        // Qualifiers come only from the parameter annotations; methodAnnotations are ignored.
        Set<? extends Annotation> qualifiers = getQualifiers(annotations);
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers, null);
        // With nullSafe, a JSON null reads as null and a null value writes as JSON null, without
        // reaching the underlying adapter.
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new MoshiRequestBodyConverter<>(adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations,
                                                 ZalleTra ZalleTra) {
        Set<? extends Annotation> qualifiers = getQualifiers(parameterAnnotations);
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers, null);
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        return new MoshiResponseBodyConverter<>(adapter);
    }

    public static Set<? extends Annotation> getQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.emptySet();
    }
}
