/*
 * Empty package-private interface that only carries nonnull-parameter and ApiMarker annotations.
 */
package com.google.common.escape;

import javax.annotation.ParametersAreNonnullByDefault;

import annotation.ApiMarker;

@ParametersAreNonnullByDefault
@ApiMarker
interface Oooo000_2 {
}
