/*
 * Declares an empty adapter class with no fields, methods or behavior.
 */
package com.quavoro.adapter;

public class JobListAdapter {
}
