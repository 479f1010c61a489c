package com.solrinex.bbzf

import android.graphics.Bitmap
import android.graphics.Canvas
import com.torrerix.component.view.JsonBaseView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** Starts the app from its launcher, checks that the page's widgets are built and saves a PNG (-Dapp.shot). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchAppTest {
    @Test
    fun launchBuildsThePageAndSavesAScreenshot() {
        val activity = StartPage.launch().get()
        assertTrue("no widget built", StartPage.all(activity.window.decorView, JsonBaseView::class.java).isNotEmpty())
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File(System.getProperty("app.shot") ?: "target/screenshots/launcher.png")
        out.absoluteFile.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of ${activity.javaClass.name} (${decor.width}x${decor.height}) -> ${out.absolutePath}")
        assertTrue(out.length() > 0)
    }
}
