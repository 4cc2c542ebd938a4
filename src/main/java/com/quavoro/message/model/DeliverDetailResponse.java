/*
 * Plain public fields with initializers, filled by Moshi's reflective class adapter after it
 * creates each object through the no-arg constructor, so a key missing from the JSON keeps the
 * empty string, empty list or empty nested object. An explicit JSON null still overwrites the
 * field with null. Fields without @Json are matched by their own name, as with contact_tel and
 * interview_time.
 */
package com.quavoro.message.model;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * One application's progress (GET deliver/details): the position, the resumes sent and the
 * feedback steps, newest first. Read by Moshi's reflective adapter (a Java class).
 */
@Keep
public class DeliverDetailResponse {

    public String uuid = "";
    @Json(name = "last_status")
    public String lastStatus = "";
    @Json(name = "last_time")
    public long lastTime;
    public Intern intern = new Intern();
    public List<Resume> resumes = new ArrayList<>();
    @Json(name = "feedback_info")
    public List<FeedbackInfoBean> feedbackInfo = new ArrayList<>();

    @Keep
    public static class Intern {
        public String uuid = "";
        public String name = "";
        public String logo = "";
        @Json(name = "company_name")
        public String companyName = "";
        public String city = "";
        public int minsalary;
        public int maxsalary;
        @Json(name = "salary_desc")
        public String salaryDesc = "";
    }

    @Keep
    public static class Resume {
        @Json(name = "lan_type")
        public String lanType = "";
        public String stype = "";
    }

    @Keep
    public static class FeedbackInfoBean {
        @Json(name = "op_type")
        public String opType = "";
        @Json(name = "build_time")
        public long buildTime;
        @Json(name = "deliver_status")
        public String deliverStatus = "";
        /**
         * Starts as an empty Content, so a step whose JSON has no content key still has one to
         * read.
         */
        public Content content = new Content();
    }

    @Keep
    public static class Content {
        @Json(name = "written_time")
        public String writtenTime = "";
        @Json(name = "written_type")
        public String writtenType = "";
        @Json(name = "written_place")
        public String writtenPlace = "";
        public String contact = "";
        public String contact_tel = "";
        /**
         * The only string here without a default, so it is null when the key is absent.
         */
        public String additional;
        public String content = "";
        public String interview_place = "";
        public String interview_time = "";
        public String message = "";
        public String moreinfo = "";
    }
}
