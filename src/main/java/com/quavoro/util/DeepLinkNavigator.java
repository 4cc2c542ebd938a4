/*
 * Turns a target key plus an optional id and JSON payload into a screen change. Targets starting
 * with "internapp" are treated as full router URLs. The rest are matched against fixed keys, and
 * each key either starts an activity helper, builds a Router request from a host and path, or
 * calls a module service fetched from ServiceManager. Keys that match nothing go to FallbackRouter
 * along with p and ext. navigate is the entry point for callers that have no p or ext values, and
 * it passes null for both.
 */
package com.quavoro.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavoro.activity.community.notice.CommunityNoticeActivity;
import com.quavoro.activity.community.post.PostDetailActivity;
import com.quavoro.activity.home.HomeActivity;
import com.quavoro.activity.resume.detail.ResumeDetailActivity;
import com.quavoro.activity.webview.WebActivity;
import com.quavoro.baselibrary.router.RouteUrlMapper;
import com.quavoro.export_tv.CompanyTvApi;
import com.quavoro.job_export.JobExportService;
import com.quavoro.message.ui.chat.MsgChatActivity;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 根据目标列表页或其他
 */
public class DeepLinkNavigator {
	
    /**
     * Same dispatch as navigateWithStats, but p and ext are null, so go_inn and the fallback route
     * receive no values for them.
     */
    public static void navigate( Context context, @NonNull String target, @Nullable String id, @Nullable JSONObject data) {
        navigateWithStats(context, target, id, data, null, null);
    }

    /**
     * Full "internapp" URLs go straight to the router. Other targets are matched as fixed keys,
     * and unmatched ones go to FallbackRouter.
     */
    public static void navigateWithStats( Context context, @NonNull String target, @Nullable String id, @Nullable JSONObject data, String p, String ext) {
		if (target.startsWith("internapp")) {
			Router.with().url(target).forward();
			return;
		}
        switch (target) {
            case "go_app":
				HomeActivity.openTab(context, "main");
                break;
            case "go_inn":
				// The service lookup can return null, and then nothing opens. This branch and the
				// fallback are the only places that pass p and ext on.
				final JobExportService jobService = ServiceManager.get(JobExportService.class);
				if (jobService != null) {
					jobService.startPositionInfo(context, id, 0, p, null, ext, null);
				}
                break;
            case "go_com":
				Router.with(context)
						.host("job")
						.path("company/details")
						.putString("id", id)
						.forward();
                break;
            case "go_not":
				// An empty id opens the message tab instead of a post detail page.
				if (!id.equals("")) {
					PostDetailActivity.startPostDetail(context, id);
				} else {
					HomeActivity.openTab(context, "msg");
				}
                break;
            case "go_notice":
				Router.with()
						.host("message")
						.path("notice")
						.forward();
                break;
            case "go_chat":
                MsgChatActivity.startChat(context, id);
                break;
            case "go_url":
            case "go_scan":
                // With a payload, the page gets title and shareLogo extras, plus scan="true" for
                // go_scan. Without a payload, only url is set, so a go_scan target with no data
                // opens a plain page.
                if (data != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(context, WebActivity.class);
                        intent.putExtra("url", id);
                        // A missing "title" or "sharelogo" leaves that extra null, and the page still opens.
                        intent.putExtra("title", data.optString("title", null));
                        intent.putExtra("shareLogo", data.optString("sharelogo", null));
                        if (target.equals("go_scan")) {
                            intent.putExtra("scan", "true");
                        }
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity, such as an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Any failure while building or starting the intent is only printed, and
                        // no page opens.
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, WebActivity.class);
                    intent.putExtra("url", id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
            case "go_collect":
				Router.with()
						.host("user")
						.path("collect")
						.forward();
                break;
            case "go_expect":
				Router.with()
						.host("user")
						.path("expect")
						.forward();
                break;
            case "go_helper":
				Router.with()
						.host("message")
						.path("helper")
						.forward();
                break;
            case "go_resume":
				ResumeDetailActivity.startWithUuid(context, id);
                break;
            case "go_task_list":
				Router.with()
						.host("task")
						.path("main")
						.forward();
                break;
            case "go_my_award":
				Router.with()
						.host("task")
						.path("award")
						.forward();
                break;
			case "go_forum":
			// Both keys open the same post detail page, with id as the post id.
			case "go_communityPost":
				PostDetailActivity.startPostDetail(context, id);
				break;
			case "go_communityNotice":
				CommunityNoticeActivity.startCommunityNotice(context, id);
				break;
			case "go_alumni":
				Router.with()
						.host("job")
						.path("alumni_pilotage")
						.forward();
                break;
			case "go_today_opportunity":
				Router.with()
						.host("message")
						.path("opportunity")
						.forward();
				break;
			case "go_video":
				final CompanyTvApi tvService = ServiceManager.get(CompanyTvApi.class);
				if (tvService != null) {
					// id must be a decimal integer string. parseInt throws NumberFormatException
					// otherwise, and nothing in this method catches it.
					tvService.navigateTv(context, Integer.parseInt(id));
				}
				break;
			case "app_router":
				try {
					// id arrives URL-encoded. For example, "home%2Fmain" decodes to "home/main",
					// and RouteUrlMapper then maps that to the URL the router forwards to.
					final String url = URLDecoder.decode(id, "UTF-8");
					Router.with(context).url(RouteUrlMapper.toRouteUrl(url)).forward();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
            default:
                // p and ext travel with the target so the fallback receives the same values as
                // go_inn would.
                FallbackRouter.route(context, target, id, p, ext);
                break;
        }
    }
}
