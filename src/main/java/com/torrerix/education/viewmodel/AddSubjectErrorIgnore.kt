/*
 * Error callback that discards every throwable passed to it.
 */
package com.torrerix.education.viewmodel

object AddSubjectErrorIgnore : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
