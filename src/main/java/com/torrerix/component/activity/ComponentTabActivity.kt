/*
 * Builds the tab list from either a single intent URL or every entry in the tabs.json asset, turns
 * each URL into a fragment with UrlRouter.createFragment, and puts the fragments in a ViewPager2.
 * A TabLayoutMediator titles each tab from the same list by position.
 */
package com.torrerix.component.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.obraren.game.commongamenew.adapter.FragmentPageAdapter
import com.torrerix.component.R
import unnamed.StringDecoder
import unnamed.UrlRouter

/** The main screen: one tab per page URL, each made into a fragment by UrlRouter. */
class ComponentTabActivity : AppCompatActivity() {

    /**
     * A tab made from the intent URL keeps the empty default title.
     */
    class Tab(val title: String = "", val url: String = "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.component_activity_tab)
        val url = intent.getStringExtra(StringDecoder.decode(""))
        val tabs = if (url != null) {
            listOf(Tab(url = url))
        } else {
            // The asset is read fully as text and closed by use before Gson parses it into an
            // array.
            Gson().fromJson(assets.open("tabs.json").reader().use { it.readText() }, Array<Tab>::class.java).toList()
        }
        val pager = requireViewById<ViewPager2>(R.id.tabPager)
        pager.adapter = FragmentPageAdapter(supportFragmentManager, lifecycle, tabs.map { UrlRouter.createFragment(it.url) })
        val tabLayout = requireViewById<TabLayout>(R.id.tabLayout)
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = tabs[position].title }.attach()
    }
}
