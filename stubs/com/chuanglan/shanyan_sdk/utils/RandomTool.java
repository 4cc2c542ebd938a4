// Stand-in for the Shanyan random helper (com.chuanglan.shanyan_sdk.utils.RandomTool), not served by any registry.
package com.chuanglan.shanyan_sdk.utils;

import java.security.SecureRandom;

public final class RandomTool {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomTool() {
    }

    /** 16 random lower-case letters and digits. */
    public static String randomString() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
