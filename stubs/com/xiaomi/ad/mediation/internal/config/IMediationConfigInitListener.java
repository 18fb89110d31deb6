// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: how MiMoNewSdk.init answers.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onFailed(int code);

    void onSuccess();
}
