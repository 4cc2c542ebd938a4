/*
 * Handles a click by incrementing the dialog's loadState and starting SelectIndustryActivity from
 * the dialog's context, with the model attached under the "key_data" extra.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.content.Intent
import android.view.View
import com.quavoro.resume.model.ResumeDefaultCaseModel

class IndustrySelectListener(
    private val dialog: TemplateDialog,
    private val model: ResumeDefaultCaseModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.loadState++
        val context = dialog.context
        SelectIndustryActivity.REQUEST_CODE
        val intent = Intent(context, SelectIndustryActivity::class.java)
        intent.putExtra("key_data", model)
        context.startActivity(intent)
    }

}
