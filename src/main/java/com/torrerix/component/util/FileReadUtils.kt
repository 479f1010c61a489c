package com.torrerix.component.util

import android.content.Context

/** The application context that the module's files are read with. */
object FileReadUtils {
    lateinit var context: Context
}
