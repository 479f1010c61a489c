/*
 * Every hook defaults to doing nothing, and getYuGuList defaults to a new empty list on each call.
 */
package unnamed

import android.content.Context
import android.content.Intent

abstract class ActiveProviderBase {
    open fun init(context: Context) {}

    open fun onIntent(intent: Intent) {}

    open fun getYuGuList(): MutableList<String> = mutableListOf()
}
