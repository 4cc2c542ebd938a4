/*
 * Process-wide holder for guide data. The nested holder's static initializer runs on the first
 * getInstance call and primes the data with an empty response. From then on, getGuideData returns
 * a non-null value, recreating an empty response if null was set.
 */
package com.quavoro.activity.guide;

import com.quavoro.student.user.model.GuideDataResponse;

public class GuideConfig {
    public static class InstanceHolder {
        public static final GuideConfig INSTANCE;

        static {
            GuideConfig config = new GuideConfig();
            config.getGuideData();
            INSTANCE = config;
        }
    }

    public static GuideConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }
    public GuideDataResponse guideData;

    public final GuideDataResponse getGuideData(){
        if(guideData == null){
            guideData = new GuideDataResponse();
        }
        return guideData;
    }

    public final void setGuideData(GuideDataResponse res){
        this.guideData = res;
    }


}
