/*
 * Carries two public app id strings, one for each ad platform.
 */
package com.jm.adsdk.dto;

import com.quaberel.base.BaseDto;

public class AppIdConfigDto extends BaseDto {
    /**
     * 自有平台AppId
     */
    public String jm_appid;
    /**
     * 穿山甲平台AppId
     */
    public String csj_appid;
}
