// Stand-in for the HMS scan kit's scanner options (com.huawei.hms.ml.scan.HmsScanAnalyzerOptions), not served by any
// registry.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** The code types to look for. */
    public final int mode;
    public final int viewType;
    public final boolean errorCheck;

    private HmsScanAnalyzerOptions(int mode, int viewType, boolean errorCheck) {
        this.mode = mode;
        this.viewType = viewType;
        this.errorCheck = errorCheck;
    }

    public static class Creator {
        private int mode;

        public Creator setHmsScanTypes(int type) {
            mode = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, 0, false);
        }
    }
}
