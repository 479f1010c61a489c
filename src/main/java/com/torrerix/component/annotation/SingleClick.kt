package com.torrerix.component.annotation

// 标记防连点的点击方法，interval 为两次有效点击的最短间隔（毫秒）
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(val interval: Long = 1000)
