/*
 * Holds a Context as a public property and declares no other members.
 */
package com.quavoro.job.ui.position.dialog

import android.content.Context

class MapChooseDialogHelper(val context: Context)
