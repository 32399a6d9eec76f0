package com.obvavo.aidraw.bean

/**
 * 线稿转图片的返回
 */
class SketchImageResponse(val result: SketchImageResult,)
{}
