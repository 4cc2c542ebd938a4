/*
 * Config listener whose onConfigChanged ignores every update; ApmConfig registers it when it
 * creates its instance.
 */
package sdk.apm.core;

import sdk.apm.config.remote.ConfigListener;

import org.json.JSONObject;

public class NetConfigListener implements ConfigListener {

  @Override public final void onConfigChanged(JSONObject jsonObject) {
  }
}
