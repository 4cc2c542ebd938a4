/*
 * Declares an empty final class implementing MemoryPressureCallback, adding no members of its own.
 */
package org.chromium.base;

import org.chromium.base.memory.MemoryPressureCallback;

public final class OooO0O0 implements MemoryPressureCallback {
}
