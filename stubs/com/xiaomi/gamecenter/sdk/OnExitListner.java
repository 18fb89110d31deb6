// Stand-in for the Xiaomi game centre SDK, which no registry serves: how exit answers.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
