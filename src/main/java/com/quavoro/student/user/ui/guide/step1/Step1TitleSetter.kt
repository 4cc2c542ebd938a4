/*
 * Writes a picked title into the guide data's degree and ignores the index.
 */
package com.quavoro.student.user.ui.guide.step1

class Step1TitleSetter(
    private val activity: GuideStep1Activity
) : Function2<Int, String, Unit> {

    override fun invoke(index: Int, title: String) {
        activity.guideData.degree = title
    }
}
