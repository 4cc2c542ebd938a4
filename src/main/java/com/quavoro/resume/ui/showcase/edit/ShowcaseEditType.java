/*
 * Declares an empty marker annotation with no members and no explicit retention or target.
 */
package com.quavoro.resume.ui.showcase.edit;

public @interface ShowcaseEditType {
}
