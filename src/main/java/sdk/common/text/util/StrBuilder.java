package sdk.common.text.util;

public final class StrBuilder {
    private StrBuilder() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
