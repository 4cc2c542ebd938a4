/*
 * Holds a map of integer keys to integer counts, kept as the same reference passed in.
 */
package com.google.android.material.color.utilities;

import androidx.annotation.RestrictTo;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Oooo000_2 {

  public final Map<Integer, Integer> OooO00o;

  Oooo000_2(Map<Integer, Integer> counts) {
    this.OooO00o = counts;
  }
}
