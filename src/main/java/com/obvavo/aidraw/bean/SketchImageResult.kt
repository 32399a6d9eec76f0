/*
 * Result of a sketch image task: a code, a message, task and request ids, and output items, where
 * every field may be null.
 */
package com.obvavo.aidraw.bean

class SketchImageResult(val code: String?,
                        val taskId: String?,
                        val message: String?,
                        val requestId: String?,
                        val datas: List<SketchImageOutPutResult>?)
{}
