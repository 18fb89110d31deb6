/*
 * Holds ad placement IDs as compile-time string constants, one per ad format and orientation. The
 * three feed IDs and both interstitial IDs share one value, and because javac inlines such
 * constants, classes that use them must be recompiled after a change.
 */
package org.cocos2dx.cpp;

public class SdkAdid {
    /**
     * 原生模版广告
     */
    public static final String NATIVE_POS_ID = "1.104.7.1";

    public static final String FEED_POS_ID_3 = "YOUR_AD_POS_ID";

    public static final String FEED_POS_ID_2 = "YOUR_AD_POS_ID";

    public static final String FEED_POS_ID_1 = "YOUR_AD_POS_ID";

    /**
     * 插屏广告(横屏)
     */
    public static final String INTERSITIAL_HORIZONTAL_POS_ID = "YOUR_AD_POS_ID";

    /**
     * 插屏广告
     */
    public static final String INTERSITIAL_POS_ID = "YOUR_AD_POS_ID";

    /**
     * 信息流变形广告1平台测试广告位id
     */
    public static final String DRAW_POS_ID = "1.104.20.1";

}
