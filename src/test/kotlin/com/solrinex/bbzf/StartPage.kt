package com.solrinex.bbzf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torrerix.component.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as the launcher does and finds the widgets that its pages build. */
object StartPage {

    fun launch(): ActivityController<out Activity> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, launch).setup().visible()
        idle()
        return controller
    }

    /** Launches the app, opens the tab with this title and returns the activity. */
    fun openTab(title: String): Activity {
        val activity = launch().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        val index = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }
        activity.findViewById<ViewPager2>(R.id.tabPager)!!.setCurrentItem(index, false)
        idle()
        return activity
    }

    fun <T : View> find(activity: Activity, type: Class<T>): T =
        all(activity.window.decorView, type).firstOrNull() ?: error("no ${type.name} on the page")

    fun <T : View> all(root: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        if (type.isInstance(root)) found.add(type.cast(root)!!)
        if (root is ViewGroup) for (i in 0 until root.childCount) found.addAll(all(root.getChildAt(i), type))
        return found
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
