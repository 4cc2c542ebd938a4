/*
 * Declares an empty class with no members, state or behavior.
 */
package com.quavoro.pay

class SxsPayHelper
