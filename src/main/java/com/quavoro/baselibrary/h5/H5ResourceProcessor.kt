/*
 * Declares H5ResourceProcessor, a class with no members, state or behavior.
 */
package com.quavoro.baselibrary.h5

class H5ResourceProcessor {
}
