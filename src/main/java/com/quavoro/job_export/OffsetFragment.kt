package com.quavoro.job_export

/**
 * Marker interface for fragments.
 */
interface OffsetFragment
