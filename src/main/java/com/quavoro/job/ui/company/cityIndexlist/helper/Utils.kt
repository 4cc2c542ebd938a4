/*
 * Declares an empty Utils class with no members or behavior.
 */
package com.quavoro.job.ui.company.cityIndexlist.helper

class Utils
