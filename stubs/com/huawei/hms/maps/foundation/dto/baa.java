// Stand-in for an HMS maps internal record under its minified name (com.huawei.hms.maps.foundation.dto.baa) and its
// builder (baa_2), which the app's code fills in. Nothing here reads the record, so the builder keeps nothing.
package com.huawei.hms.maps.foundation.dto;

public class baa {
    public static final class baa_2 {
        public static baa_2 a() {
            return new baa_2();
        }

        public baa_2 a(String value) {
            return this;
        }

        public baa_2 c(String value) {
            return this;
        }

        public baa_2 d(String value) {
            return this;
        }

        public baa_2 a(int value) {
            return this;
        }

        public baa_2 b(int value) {
            return this;
        }
    }
}
