/*
 * Declares an empty internal class with no fields or methods.
 */
package com.quavoro.alumni.ui.alumni

internal class AlumniPageHolder {

}
