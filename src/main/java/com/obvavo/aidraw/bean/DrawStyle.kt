/*
 * One drawing style option: a label, an integer type, and an icon given as a string or as a
 * resource id.
 */
package com.obvavo.aidraw.bean

class DrawStyle (
    val icon :String?="",
    val label:String,
    val type:Int,
    val iconRes:Int? = 0
)
