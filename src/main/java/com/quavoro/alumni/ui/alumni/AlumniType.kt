/*
 * A closed set of the alumni page kinds used to choose page behaviour.
 */
package com.quavoro.alumni.ui.alumni

sealed class AlumniType {

    data object XYLH : AlumniType()

    data object KYZX : AlumniType()

}
