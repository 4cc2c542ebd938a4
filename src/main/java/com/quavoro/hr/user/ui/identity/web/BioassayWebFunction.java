/*
 * Supplies values for the web screen by type code. Code 0 builds a ProgressHandler over the web
 * binding's progress bar, 1 reads the IdentityEntity passed in the intent, and any other code
 * reads the token string. Each call builds or reads its value anew, and nothing is cached here.
 */
package com.quavoro.hr.user.ui.identity.web;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.quavoro.baselibrary.databinding.BaseActivityWebviewBinding;
import com.quavoro.baselibrary.webview.base.ProgressHandler;
import com.quavoro.hr.user.model.entity.IdentityEntity;

import kotlin.jvm.functions.Function0;

public final class BioassayWebFunction implements Function0 {
    public final int type;
    public final BioassayWebActivity activity;

    public BioassayWebFunction(BioassayWebActivity bioassayWebActivity, int i) {
        this.type = i;
        this.activity = bioassayWebActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BioassayWebActivity bioassayWebActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = BioassayWebActivity.defaultCode;
                return new ProgressHandler(((BaseActivityWebviewBinding) bioassayWebActivity.getViewBinding()).progressBar);
            case 1:
                int i2 = BioassayWebActivity.defaultCode;
                IdentityEntity identityEntity = (IdentityEntity) IntentCompat.OooO0O0(bioassayWebActivity.getIntent(), "key_identity_entity", IdentityEntity.class);
                // A missing identity extra yields an IdentityEntity built from its defaults
                // instead of null, so this branch never returns null.
                return identityEntity == null ? new IdentityEntity(null, null, 0, null, 15, null) : identityEntity;
            default:
                int i3 = BioassayWebActivity.defaultCode;
                Intent intent = bioassayWebActivity.getIntent();
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("key_token");
                    if (stringExtra != null) {
                        return stringExtra;
                    }
                }
                // With no intent or no key_token extra, the empty string is returned instead of
                // null.
                return "";
        }
    }
}
