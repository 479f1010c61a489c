package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {

    /** Loads the image at url into an ImageView, or as the background of any other view. */
    @JvmStatic
    fun loadImage(url: String?, view: View) {
        if (view is ImageView) {
            Glide.with(view).load(url).into(view)
        } else {
            loadBackground(url, view)
        }
    }

    /** Loads the image at url as the view's background. */
    @JvmStatic
    fun loadBackground(url: String?, view: View) {
        if (url.isNullOrBlank()) return
        Glide.with(view).asDrawable().load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Loads the image at url scaled to width x height and hands the bitmap to onLoaded. */
    @JvmStatic
    fun getBitmapByUrl(context: Context, url: String?, width: Int, height: Int, onLoaded: (Bitmap) -> Unit) {
        Glide.with(context).asBitmap().load(url).override(width, height).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
