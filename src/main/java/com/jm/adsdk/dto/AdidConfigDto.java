/*
 * Carries two public ad id strings, one for each ad platform.
 */
package com.jm.adsdk.dto;

import com.quaberel.base.BaseDto;

public class AdidConfigDto extends BaseDto {
    /**
     * 自有平台广告Id
     */
    public String jm_adid;
    /**
     * 穿山甲平台广告Id
     */
    public String csj_adid;
}
