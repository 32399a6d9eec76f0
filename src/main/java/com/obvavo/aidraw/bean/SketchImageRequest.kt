package com.obvavo.aidraw.bean

/**
 * 线稿转图片请求数据
 * @param url 原图链接
 * @param prompt 提示词
 * @param style 风格  注意转成int类型
 */
class SketchImageRequest (val autoPrompt: Boolean = true,
                          val prompt: String? =null,
                          val style: Int,
                          val url: String)
{}
