/*
 * Two launcher tests on a 360x640 dp xhdpi screen with native graphics, both starting the app
 * through StartPage. The first checks that at least one JSON-built widget exists. It then draws
 * the decor view into a bitmap and writes a PNG to the path in app.shot or to a default. The
 * second walks the tabs listed in the tabs.json asset: web tabs must hold a WebView, and JSON tabs
 * must build every widget class their page file names.
 */
package com.solrinex.bbzf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrerix.component.R
import com.torrerix.component.view.JsonBaseView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** Starts the app from its launcher, checks that the pages' widgets are built and saves a PNG (-Dapp.shot). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchAppTest {
    @Test
    fun launchBuildsThePageAndSavesAScreenshot() {
        val activity = StartPage.launch().get()
        assertTrue("no widget built", StartPage.all(activity.window.decorView, JsonBaseView::class.java).isNotEmpty())
        val decor = activity.window.decorView
        // The qualifiers fix the screen at 360x640 dp, which is 720x1280 pixels at xhdpi. The
        // bitmap takes whatever size the decor view was laid out to.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File(System.getProperty("app.shot") ?: "target/screenshots/launcher.png")
        // The folder is created first because FileOutputStream does not create missing
        // directories.
        out.absoluteFile.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${activity.javaClass.name} (${decor.width}x${decor.height}) -> ${out.absolutePath}")
        assertTrue(out.length() > 0)
    }

    /** Opens every tab left to right, as a user would, and finds each widget that its page names built. */
    @Test
    fun everyTabShowsItsWidgetsLeftToRight() {
        val activity = StartPage.launch().get()
        val pager = activity.requireViewById<ViewPager2>(R.id.tabPager)
        val tabs = JSONArray(activity.assets.open("tabs.json").reader().use { it.readText() })
        for (i in 0 until tabs.length()) {
            pager.setCurrentItem(i, false)
            StartPage.idle()
            // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The page
            // for tab i is that view holder's item view.
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            val url = tabs.getJSONObject(i).getString("url")
            // Tabs whose URL does not name the JSON page fragment are treated as web pages and
            // only need a WebView somewhere in the page.
            if (!url.contains("JsonPageFragment")) {
                assertTrue(url, StartPage.all(page, WebView::class.java).isNotEmpty())
                continue
            }
            val named = mutableListOf<String>()
            fun collect(node: JSONObject) {
                // Only nodes whose widget class is a JsonBaseView are collected, though the
                // children of every node are still walked. A name that fails to load makes
                // Class.forName fail the test.
                if (JsonBaseView::class.java.isAssignableFrom(Class.forName(node.getString("widget")))) named.add(node.getString("widget"))
                node.optJSONArray("children")?.let { for (c in 0 until it.length()) collect(it.getJSONObject(c)) }
            }
            // The page's JSON file is the asset path after "?=" in the tab URL.
            collect(JSONObject(activity.assets.open(url.substringAfter("?=")).reader().use { it.readText() }))
            // The built widgets are filtered to the named classes and compared as lists. Their
            // order and duplicates must therefore match the depth-first order of the JSON tree.
            assertEquals(url, named, StartPage.all(page, JsonBaseView::class.java).map { it.javaClass.name }.filter { it in named })
        }
    }
}
