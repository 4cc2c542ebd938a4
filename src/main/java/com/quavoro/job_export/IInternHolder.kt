/*
 * Declares an interface with no members, so implementing it adds no methods or state.
 */
package com.quavoro.job_export

interface IInternHolder {
}
