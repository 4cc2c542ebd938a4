package com.quavoro.model.http.api

/**
 * Created as a Retrofit service by the top-level api property.
 */
interface ResumeApi
