/*
 * Declares ResumeLanguage, a memberless annotation kept at the default CLASS retention.
 */
package com.quavoro.resume;

public @interface ResumeLanguage {
}
