/*
 * Callback contract for banner ad events: loaded, shown, clicked, closed, and errors with a
 * numeric code and message.
 */
package com.jm.adsdk.listener;

public interface BannerAdListener {
    /**
     * 广告位加载成功
     */
    void onAdLoaded();

    /**
     * 广告位展示
     */
    void onAdShow();

    /**
     * 广告位点击
     */
    void onAdClick();

    /**
     * 广告位关闭
     */
    void onAdClose();

    /**
     * 广告位错误
     */
    void onAdError(int code, String message);
}
