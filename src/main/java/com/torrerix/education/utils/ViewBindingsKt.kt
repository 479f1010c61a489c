/*
 * Provides lazy delegates that inflate a view binding on first access; the Activity variant can
 * also install the binding root as the content view, while the Context variant only inflates.
 */
package com.torrerix.education.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 * 按照Activity懒加载方式直接绑定View
 * @param setContent 是否需要set布局
 */
fun <VB : ViewBinding> Activity.bindActivityLazy(
        setContent: Boolean = true,
        inflate: (LayoutInflater) -> VB) = lazy {
    // With setContent false the caller must attach it.root itself.
    inflate(layoutInflater).also { if (setContent) setContentView(it.root) }
}

/**
 * 按照Context懒加载方式直接绑定View
 */
fun <VB : ViewBinding> Context.bindContextLazy(
        inflate: (LayoutInflater) -> VB) = lazy {
    inflate(LayoutInflater.from(this))
}
