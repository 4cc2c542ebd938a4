/*
 * Declares an empty class with no members, state or behavior.
 */
package com.quavoro.resume_export

class ResumeRouterConst {
}
