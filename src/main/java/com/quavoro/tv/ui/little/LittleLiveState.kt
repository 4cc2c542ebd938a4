/*
 * An empty class with no fields or methods of its own.
 */
package com.quavoro.tv.ui.little

class LittleLiveState {
}
