/*
 * Declares an empty marker interface with no members to implement.
 */
package com.quavoro.ktutils.core

interface OnFileFilter
