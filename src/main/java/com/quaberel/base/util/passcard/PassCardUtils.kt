/*
 * Reads back the agreement flag that PassCardSetter stores, using the same MMKV key.
 */
package com.quaberel.base.util.passcard

import com.quaberel.base.util.MMKVUtil

/**
 * description: 读取用户是否同意协议
 * desc:使用mmkv工具
 */
object PassCardUtils {
    /**
     * 用户是否同意协议，未保存时为 false
     */
    fun isUserAgreePermission(): Boolean {
        return MMKVUtil.getInformation("mmkv_user_agree", false)
    }
}
