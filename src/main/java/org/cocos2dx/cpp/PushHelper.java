/*
 * Sets up the push SDK through two static calls: preInit passes app key and channel to
 * UMConfigure.preInit, and init fully configures it as a phone device with the push secret, then
 * registers with PushAgent and logs the outcome. No state is kept between calls.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

public class PushHelper {

    private final static String TAG = "PushHelper";

    /**
     * 初始化push
     *
     * @param context
     * @param appkey
     * @param channel
     * @param secret
     */
    public static void init(Context context, String appkey, String channel, String secret) {
        // 在此处调用基础组件包提供的初始化函数
        // 参数一：当前上下文context；
        // 参数二：应用申请的Appkey；
        // 参数三：渠道名称；
        // 参数四：设备类型，UMConfigure.DEVICE_TYPE_PHONE表示手机；
        // 参数五：Push推送业务的secret
        UMConfigure.init(context, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);

        //注册推送服务 每次调用register都会回调该接口
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // Both outcomes are only logged, at error level; the device token is neither
                // stored nor returned, so callers of init get no result.
                Log.e(TAG, "注册成功 deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String code, String description) {
                Log.e(TAG, "注册失败 " + "code:" + code + ", desc:" + description);
            }
        });
    }

    /**
     * 预初始化
     *
     * @param context
     * @param appkey
     * @param channel
     */
    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.preInit(context, appkey, channel);
    }
}
