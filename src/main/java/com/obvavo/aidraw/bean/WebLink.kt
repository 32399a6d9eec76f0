/*
 * Holds the privacy policy and user agreement URLs as top-level constants, while the WebLink class
 * itself is empty.
 */
package com.obvavo.aidraw.bean

class WebLink {}

const val URL_PRIVACY_AGREEMENT = "http://drawsite.example/policy/ai_draw.html"

const val URL_USER_AGREEMENT = "https://oss.schedule.drawsite.example/schedule/privacy/ai_draw.html"
