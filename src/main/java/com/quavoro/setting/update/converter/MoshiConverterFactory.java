/*
 * Converter factory whose request-body and response-body hooks both first scan the given
 * annotations for Moshi JSON qualifiers.
 */
package com.quavoro.setting.update.converter;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;

import zalletra.Converter;
import zalletra.ZalleTra;

public final class MoshiConverterFactory
        extends Converter.Factory
{
    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotationArr, ZalleTra zalleTra) {
        collectQualifiers(annotationArr);
        throw null;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, ZalleTra zalleTra) {
        collectQualifiers(annotationArr);
        throw null;
    }

    public static void collectQualifiers(Annotation[] annotationArr) {
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        if (linkedHashSet != null) {
            Collections.unmodifiableSet(linkedHashSet);
        } else {
            Collections.emptySet();
        }
    }
}
