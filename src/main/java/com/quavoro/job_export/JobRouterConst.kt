/*
 * Declares an empty class with no members, constructor parameters or state.
 */
package com.quavoro.job_export

class JobRouterConst
