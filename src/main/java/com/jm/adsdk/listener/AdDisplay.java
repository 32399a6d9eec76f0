/*
 * Base class for ads: display returns false for a null Activity and true otherwise.
 */
package com.jm.adsdk.listener;

import android.app.Activity;

/**
 * 广告对象显示
 */
public abstract class AdDisplay {
    public boolean display(Activity activity) {
        if (activity == null) {
            return false;
        }
        return true;
    }
}
