/*
 * Empty package-private interface that only carries nonnull-parameter and ApiMarker annotations.
 */
package com.google.common.eventbus;

import javax.annotation.ParametersAreNonnullByDefault;

import annotation.ApiMarker;

@ParametersAreNonnullByDefault
@ApiMarker
interface Oooo0_2 {}
