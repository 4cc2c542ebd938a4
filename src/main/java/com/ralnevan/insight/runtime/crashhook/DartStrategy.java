/*
 * Processes Dart crash entities by building a full header and adding an auth token derived from
 * the header's aid value when one is available. It then attaches the header and fills the entity
 * through EntityPopulator.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.AuthUtils;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.EntityPopulator;

import org.json.JSONException;
import org.json.JSONObject;

class DartStrategy extends BaseCrashProcessor {
    public DartStrategy(final Context context, final ActivityTracker config, final SessionState state) {
        super(CrashType.DART, context, config, state);
    }

    @Override
    public final CrashEntity process(final CrashEntity entity) {
        final Header create = Header.create();
        JSONObject json = create.json;
        Header.addRuntimeHeader(json);
        Header.addCommonHeader(create);
        create.addTimeHeader();
        create.addProcessHeader();
        create.addSessionHeader();
        try {
            // optString gives an empty string when aid is absent; the token is added only when
            // getAuthToken returns non-empty text.
            final String authToken = AuthUtils.getAuthToken(json.optString("aid"));
            if (!TextUtils.isEmpty(authToken)) {
                json.put("x-auth-token", authToken);
            }
        } catch (JSONException e) {
            // A failed put only prints the trace, and the header is still attached without the
            // token.
            e.printStackTrace();
        }
        entity.setHeader(create);
        EntityPopulator.populate(entity, create, this.crashType);
        return entity;
    }
}
