/*
 * Builds a tab fragment from a tab name by looking up a class name in a fixed map and creating
 * that class by reflection with its public no-argument constructor. Pages that implement TabPage
 * then get the callback and a data object carrying the nick, avatar, name and post flag. A missing
 * map entry or a class that cannot be found yields null. The factory is one shared instance,
 * created lazily under synchronization.
 */
package com.obraren.game.commongamenew.helper

import android.util.Log
import androidx.fragment.app.Fragment
import unnamed.HeartbeatManager
import unnamed.StringDecoder
import unnamed.EventBridge
import unnamed.TabPage

class TabFactory {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TabFactory()
        }
    }

    /**
     * Filled once in init and only read afterwards, mapping a tab name to a fully qualified class
     * name.
     */
    private val tabClassNames = HashMap<String, String>()

    init {
        tabClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""))
        tabClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""))
        tabClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""))
        tabClassNames.put(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    private fun createTabFragment(
        clazz: Class<Fragment>?,
        fragmentCallback: EventBridge,
        nick: String,
        avatar: String,
        postEvent: Boolean,
        name: String,
    ): Fragment? {
        clazz?.getConstructor()?.newInstance()?.let {
            if (it is TabPage) {
                it.onSetCallback(fragmentCallback)
                val data = fragmentCallback.buildEventObject(StringDecoder.decode(""))
                    .put(StringDecoder.decode(""), postEvent)
                    .put(StringDecoder.decode(""), name)
                    .put(StringDecoder.decode(""), nick)
                    .put(StringDecoder.decode(""), avatar)
                it.onSendData(data)
            }
            return it
        }
        return null
    }

    private fun loadFragmentClass(path: String): Class<Fragment>? {
        return try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(path) as Class<Fragment>
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            Log.e(StringDecoder.decode(""), path)
            return null
        }
    }

    fun createFragment(
        fragmentCallback: EventBridge,
        nick: String,
        avatar: String,
        postEvent: Boolean,
        tab: String,
    ): Fragment? {
        // When the recording flag is on, one specific tab name is looked up under another key, yet
        // the original tab is still passed on as the name.
        val tabName = if (tab == StringDecoder.decode("") && HeartbeatManager.isRecording) {
            StringDecoder.decode("")
        } else {
            tab
        }

        this.tabClassNames[tabName]?.let {
            this.loadFragmentClass(it)?.let { clazz ->
                return this.createTabFragment(clazz, fragmentCallback, nick, avatar, postEvent, tab)
            }
        }
        return null
    }
}
