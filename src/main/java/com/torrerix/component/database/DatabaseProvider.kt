package com.torrerix.component.database

import android.content.Context

/** The application context that the module's databases are opened with. */
object DatabaseProvider {
    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }
}
