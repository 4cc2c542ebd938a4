/*
 * Declares an interface with no members, so it has no behavior.
 */
package com.quavoro.job.ui.home.campus.popup

interface OnCityListInteractionListener
