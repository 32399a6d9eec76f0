package com.obvavo.aidraw.bean

import kotlin.annotation.AnnotationRetention

//随机 RANDOM 3D K3D 二次元 ERCIYUAN 油画 YOUHUA 水彩 SHUICAI 素描 SUMIAO 中国画 CHINADRAW
@Retention(AnnotationRetention.SOURCE)
annotation class StyleType{
    /**
     * SOURCE retention drops the annotation after compiling, so these values remain plain Ints.
     */
    companion object {
        const val RANDOM = 0
        const val K3D = 1
        const val ERCIYUAN = 2
        const val YOUHUA = 3
        const val SHUICAI = 4
        const val SUMIAO = 5
        const val CHINADRAW = 6
        const val BPDRAW = 7

    }
}
