package com.torrerix.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.jsonview.bean.WidgetBean
import unnamed.JsonViewBuilder
import unnamed.StringDecoder

/**
 * A page built from a WidgetBean JSON asset (its path is the page URL's query): the widgets fill the page
 * and the overlay widgets that JsonViewBuilder keeps back are laid over it.
 */
class JsonPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        val path = requireArguments().getString(StringDecoder.decode("")).orEmpty()
        val json = requireContext().assets.open(path).reader().use { it.readText() }
        val (page, overlays) = JsonViewBuilder.createFragmentView(this, Gson().fromJson(json, WidgetBean::class.java), root)
        page?.let { root.addView(it) }
        overlays.forEach { (view, properties) ->
            (view.parent as? ViewGroup)?.removeView(view)
            root.addView(view)
            JsonViewBuilder.applyProperties(view, root, properties)
        }
        return root
    }
}
