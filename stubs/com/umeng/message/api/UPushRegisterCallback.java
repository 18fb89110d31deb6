// Stand-in for Umeng push, whose served package lacks it: how registration answers.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
