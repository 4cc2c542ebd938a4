// Stand-in for the DoKit developer-tool entry base (com.didichuxing.doraemonkit.kit.AbstractKit). DoKit is served
// (io.github.didi.dokit:dokitx) but pulls a large tree of old libraries, and the app's kits only extend this class;
// DoKit is never started (DokitInitializer does nothing), so the kits are never shown.
package com.didichuxing.doraemonkit.kit;

public abstract class AbstractKit {
}
