/*
 * Shows a piece of content that arrives as a string extra on the launching intent. If the extra is
 * missing or blank, the activity shows a short toast and closes. Otherwise it puts the fragment
 * that UrlRouter creates for that content into its root view.
 */
package com.torrerix.education.activity

import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationActivityZhengDaContentBinding
import unnamed.StringDecoder
import unnamed.UrlRouter

/**
 * 正大内容页(Activity)
 */
class ZhengDaContentActivity : BaseActivity<EducationActivityZhengDaContentBinding>() {

    private lateinit var content: String

    override fun inflateBinding(): EducationActivityZhengDaContentBinding {
        return lazy {
            EducationActivityZhengDaContentBinding.inflate(LayoutInflater.from(this))
        }.value
    }

    override fun initView() {

        val stringExtra = intent.getStringExtra(StringDecoder.decode(""))

        val cont = stringExtra

        // isNullOrBlank covers an absent extra as well as an empty or whitespace-only one, and the
        // return stops the fragment from being created with no content.
        if (cont.isNullOrBlank()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        content = cont

        supportFragmentManager.beginTransaction().apply {
            // Replace puts the content fragment into the root view's container, taking the place
            // of any fragment already there.
            replace(binding.root.id, UrlRouter.createFragment(content))
        }.commit()

    }

}
