/*
 * Function0 that supplies the letter detail activity's lazily built values and menu-style actions,
 * chosen by kind. Some kinds read intent extras or build the page adapter, role dialog or
 * view-model factory. Others call into the view model or open the settings screen and return Unit.
 * Kinds 0 and 1 use currentLetterId as it stands, and only the default kind fills that field from
 * the intent.
 */
package com.quavoro.community.ui.letterdetail;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import com.quavoro.community.model.request.PrivateReportRequest;
import com.quavoro.community.ui.dialog.CreateRoleDialog;
import com.quavoro.community.ui.treeholesetting.TreeHoleSettingActivity;
import com.quavoro.dalibrary.DAHelper;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LetterDetailProvider implements Function0 {
    // selects which value or action invoke() provides
    public final int kind;
    public final LetterDetailActivity activity;

    public LetterDetailProvider(LetterDetailActivity letterDetailActivity, int kind) {
        this.kind = kind;
        this.activity = letterDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final LetterDetailActivity letterDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                LetterDetailVM viewModel = letterDetailActivity.getViewModel();
                final long letterId = letterDetailActivity.currentLetterId;
                // Toggles the reply state of the letter identified by currentLetterId.
                viewModel.switchReply(letterId);
                return unit;
            case 1:
                LetterDetailVM viewModel2 = letterDetailActivity.getViewModel();
                // Files a report on the current letter and then records an analytics event that
                // carries the letter id as text.
                final PrivateReportRequest privateReportRequest = new PrivateReportRequest(letterDetailActivity.currentLetterId, 1);
                viewModel2.report(privateReportRequest);
                String letterIdText = String.valueOf(letterDetailActivity.currentLetterId);
                DAHelper.Companion.addEvent$app("sdxqy", "bbs", "bbs_1000005", letterIdText, null, null, null, null, null, null, null);
                return unit;
            case 2:
                // A missing extra counts as true.
                return Boolean.valueOf(letterDetailActivity.getIntent().getBooleanExtra("key_created_role", true));
            case 3:
                return new CreateRoleDialog(letterDetailActivity, letterDetailActivity.getViewModel());
            case 4:
                // A missing extra yields 0, as it does for key_reply_id below.
                return Long.valueOf(letterDetailActivity.getIntent().getLongExtra("key_comments_id", 0L));
            case 5:
                return Long.valueOf(letterDetailActivity.getIntent().getLongExtra("key_reply_id", 0L));
            case 6:
                // Reading lazyHelper, lazyDetail and lazyExtra runs their initializers if they
                // have not run yet, so building the adapter can trigger them in that order.
                return new LetterPageAdapter(((Number) ((Lazy) letterDetailActivity.lazyHelper).getValue()).longValue(), ((Number) ((Lazy) letterDetailActivity.lazyDetail).getValue()).longValue(), ((Number) ((Lazy) letterDetailActivity.lazyExtra).getValue()).longValue(), letterDetailActivity);
            case 7:
                // Kinds 7 and 8 behave the same: both open the settings screen through the
                // activity's registered launcher, so the result is delivered back to the activity.
                ActivityResultLauncher activityLauncher = letterDetailActivity.activityLauncher;
                activityLauncher.launch(TreeHoleSettingActivity.Companion.createIntent(letterDetailActivity));
                return unit;
            case 8:
                ActivityResultLauncher activityLauncher2 = letterDetailActivity.activityLauncher;
                activityLauncher2.launch(TreeHoleSettingActivity.Companion.createIntent(letterDetailActivity));
                return unit;
            case 9:
                final long longValue = ((Number) ((Lazy) letterDetailActivity.lazyHelper).getValue()).longValue();
                // The view-model factory is keyed by the same lazyHelper value that kind 6 passes
                // first to the adapter.
                return LetterDetailVM.Companion.factory(longValue);
            default:
                // As a side effect, stores the id in currentLetterId before returning it boxed. A
                // missing extra gives 0.
                letterDetailActivity.currentLetterId = letterDetailActivity.getIntent().getLongExtra("key_letter_id", 0L);
                return Long.valueOf(letterDetailActivity.currentLetterId);
        }
    }
}
