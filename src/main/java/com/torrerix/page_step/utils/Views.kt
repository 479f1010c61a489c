/*
 * Adds a gated click listener. Each click passes block a StepListener, and clicks that arrive
 * between its onStart and complete calls are ignored.
 */
package com.torrerix.page_step.utils

import android.view.View
import unnamed.StepListener

fun View.setGatedClickListener(block: (StepListener, View) -> Unit) {

    var isGateEnable = true

    val stepListener = object : StepListener {
        override fun onStart() {
            isGateEnable = false
        }

        override fun complete() {
            isGateEnable = true
        }
    }

    this.setOnClickListener {
        if (!isGateEnable) return@setOnClickListener
        block.invoke(
            stepListener,
            it
        )
    }
}
