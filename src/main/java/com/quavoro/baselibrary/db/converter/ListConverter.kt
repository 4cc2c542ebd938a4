/*
 * Declares an empty class with no members or behavior.
 */
package com.quavoro.baselibrary.db.converter

class ListConverter
