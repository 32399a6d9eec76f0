/*
 * Reads the type arguments of an object's direct superclass by reflection, either to find a
 * ViewModel class or to build an instance of one argument type. getGenericClass scans those
 * arguments for the first subtype of a filter class, and getViewModel narrows that result to a
 * concrete ViewModel subclass. getInstance instead creates an instance of the argument at a given
 * index.
 */
package com.quaberel.base.util

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * 基类ViewModel  View 的获取 帮助类
 */
object ClassUtils {
    private fun <T> getGenericClass(cls: Class<*>, filterClass: Class<*>): Class<T>? {
        // Throws NullPointerException when the direct superclass is not parameterized.
        val type = getParameterizedType(cls)!!.actualTypeArguments
        try {
            for (o in type) {
                // An argument that is not a plain Class, such as a nested generic type, throws
                // here; the catch ends the scan and yields null even if a later argument would
                // match.
                val thisClass = o as Class<T>
                // 如果该class是我们支持的，则返回
                if (filterClass.isAssignableFrom(thisClass)) {
                    return thisClass
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getParameterizedType(cls: Class<*>): ParameterizedType? {
        val type = cls.genericSuperclass
        return if (type is ParameterizedType) {
            type
        } else null
    }

    fun <T> checkNotNull(reference: T): T {
        if (reference == null) {
            throw NullPointerException()
        }
        return reference
    }

    fun <T> getInstance(`object`: Any, i: Int): T? {
        val parameterizedType = getParameterizedType(`object`.javaClass) ?: return null
        try {
            // An index past the end of the argument list throws ArrayIndexOutOfBoundsException,
            // which is not caught; newInstance needs an accessible no-argument constructor.
            return parameterizedType.actualTypeArguments[i]
                .let { it as Class<T> }.newInstance()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> getViewModel(obj: Any): Class<T>? {
        val cla = getGenericClass<T>(obj.javaClass, ViewModel::class.java)
        if (cla == null || cla == ViewModel::class.java) return null

        // Abstract classes are rejected because they cannot be instantiated.
        return if (Modifier.isAbstract(cla.modifiers)) null else cla
    }
}
