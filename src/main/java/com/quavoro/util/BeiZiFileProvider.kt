/*
 * Subclasses FileProvider with no overrides, so the inherited behaviour applies unchanged.
 */
package com.quavoro.util

import androidx.core.content.FileProvider

class BeiZiFileProvider : FileProvider() {
}
