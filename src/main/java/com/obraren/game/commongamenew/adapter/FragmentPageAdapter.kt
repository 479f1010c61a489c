/*
 * Serves a fixed list of prebuilt fragments as ViewPager2 pages, one per entry, in list order.
 */
package com.obraren.game.commongamenew.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentList: List<Fragment>
): FragmentStateAdapter(fragment,lifecycle) {
    /**
     * Hands back the listed instance, not a new one.
     */
    override fun createFragment(position: Int): Fragment = this.fragmentList[position]

    override fun getItemCount(): Int = this.fragmentList.size

}
