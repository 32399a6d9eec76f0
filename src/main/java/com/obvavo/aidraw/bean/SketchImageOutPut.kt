/*
 * Wraps a nullable list of sketch image output items, each holding a URL and a status.
 */
package com.obvavo.aidraw.bean

class SketchImageOutPut(val results: List<SketchImageOutPutResult>?)
{}
