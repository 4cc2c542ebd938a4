/*
 * Declares an interface with no members, so implementers take on no obligations.
 */
package com.quavoro.dalibrary.di;

public interface CityProvider {
}
