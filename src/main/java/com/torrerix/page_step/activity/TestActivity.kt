/*
 * Hosts one IdiomGuessFragment, added to the layout's container when the view is set up. The
 * commit allows state loss, so it does not fail if state was already saved.
 */
package com.torrerix.page_step.activity

import android.view.LayoutInflater

import com.torrerix.component.activity.BaseActivity
import com.torrerix.page_step.databinding.StepActivityTestBinding
import com.torrerix.page_step.fragment.IdiomGuessFragment

class TestActivity : BaseActivity<StepActivityTestBinding>() {
    override fun inflateBinding(): StepActivityTestBinding {
        return StepActivityTestBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        val fragment = IdiomGuessFragment()
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, fragment)
            .commitAllowingStateLoss()
    }

    fun doNothing() {
    }
}
