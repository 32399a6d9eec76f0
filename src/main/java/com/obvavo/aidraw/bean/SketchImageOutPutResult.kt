/*
 * One output item: an image URL and its status, either of which may be null.
 */
package com.obvavo.aidraw.bean

class SketchImageOutPutResult(val url: String?,
                              val status:String?)
{}
