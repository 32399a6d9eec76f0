/*
 * Declares an empty class BindingAdapter with no members or behavior.
 */
package com.obvavo.aidraw.adapter

class BindingAdapter
