package com.quavoro.student.user.ui.guide;

import com.quavoro.student.user_export.GuideDataResponse;

/**
 * The onboarding guide's answers, shared by its steps: set when the guide starts
 * (AuthServiceImpl.loginSuccessJump), filled in step by step, and cleared (null) when the guide ends.
 */
public class GuideConfig {

    public static GuideDataResponse guideData;

    public static void setGuideData(GuideDataResponse data) {
        guideData = data;
    }

    /**
     * The shared answers; an empty response when the guide was opened without any.
     */
    public static GuideDataResponse requireGuideData() {
        if (guideData == null) {
            guideData = new GuideDataResponse();
        }
        return guideData;
    }
}
