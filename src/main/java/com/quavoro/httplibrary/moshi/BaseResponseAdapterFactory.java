/*
 * Serves BaseResponse<T> types to Moshi. For an unqualified parameterized type whose raw type is
 * BaseResponse, it returns a BaseResponseJsonAdapter built with the type arguments; otherwise it
 * returns null so Moshi tries its next factory.
 */
package com.quavoro.httplibrary.moshi;

import com.quavoro.httplibrary.BaseResponse;
import com.quavoro.httplibrary.BaseResponseJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public class BaseResponseAdapterFactory implements JsonAdapter.Factory {
    @Override
    public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        // Any requested type that carries qualifier annotations is declined here.
        if (!set.isEmpty()) return null;

        // A raw BaseResponse without type arguments is not a ParameterizedType, so it falls
        // through to null.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Set<Annotation> noAnnotations = Util.NO_ANNOTATIONS;
            if (Types.equals(rawType, BaseResponse.class)) {
                return new BaseResponseJsonAdapter<>(moshi, parameterizedType.getActualTypeArguments());
            }
        }

        return null;
    }
}
