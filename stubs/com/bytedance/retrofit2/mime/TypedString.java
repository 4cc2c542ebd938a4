// Stand-in for a ByteDance TTNet text part (com.bytedance.retrofit2.mime.TypedString), not served by any registry.
package com.bytedance.retrofit2.mime;

public class TypedString implements TypedOutput {
    private final String value;

    public TypedString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
