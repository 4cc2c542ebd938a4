// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs its native engine: the user's own profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickname = "";

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }
}
