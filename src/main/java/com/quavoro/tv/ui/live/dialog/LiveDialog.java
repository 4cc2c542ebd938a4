/*
 * Declares LiveDialog, a final class with an empty body.
 */
package com.quavoro.tv.ui.live.dialog;

public final class LiveDialog {
}
