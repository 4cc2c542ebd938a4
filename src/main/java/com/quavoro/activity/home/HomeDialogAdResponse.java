package com.quavoro.activity.home;

import com.quavoro.baselibrary.model.AdBean;
import com.squareup.moshi.Json;

import java.util.List;

/**
 * The home screen's dialog and bubble ads (ad position P_10_6), as the media endpoint answers them.
 */
public class HomeDialogAdResponse {

    @Json(name = "P_10_6")
    public List<AdBean> adList;
}
