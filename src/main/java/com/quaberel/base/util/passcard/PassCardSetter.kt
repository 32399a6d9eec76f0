/*
 * Stores whether the user agreed to all agreements, under the MMKV key that PassCardUtils reads.
 */
package com.quaberel.base.util.passcard

import com.quaberel.base.util.MMKVUtil

/**
 * 通行证材料保存
 */
object PassCardSetter {
    /**
     * 用户是否同意所有协议
     */
    fun setUserAgreePermission(userAgreement: Boolean) {
        MMKVUtil.setInformation("mmkv_user_agree", userAgreement)
    }
}
