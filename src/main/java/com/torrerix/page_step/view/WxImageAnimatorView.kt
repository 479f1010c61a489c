/*
 * Shows four remotely loaded images and runs an animation cycle: the icon slides in from the
 * bottom over one second, then the whole view shakes for 800 ms, and each animation's end listener
 * starts the other. Both animators are kept in fields so that onDetachedFromWindow can cancel
 * whichever one exists. Each attach loads the images from the fixed field URLs, and setData can
 * swap in URLs from a data item.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.page_step.data.WxImageAnimatorViewData
import com.torrerix.page_step.databinding.CommonSdkIdiomViewWxImageAnimatorBinding
import unnamed.ImageLoader
import unnamed.StringDecoder

class WxImageAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: CommonSdkIdiomViewWxImageAnimatorBinding
    private var shakeAnimator : ObjectAnimator? = null
    private var slideAnimator: ObjectAnimator? = null
    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent and then added by hand, so the layout root becomes a child of
        // this FrameLayout.
        binding = CommonSdkIdiomViewWxImageAnimatorBinding.inflate(layoutInflater)
        addView(binding.root)
    }

    private val btUrl = StringDecoder.decode("")
    private val iconUrl = StringDecoder.decode("")
    private val corn1Url = StringDecoder.decode("")
    private val corn2Url = StringDecoder.decode("")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so images passed to setData before attaching are replaced
        // here by the field URLs.
        ImageLoader.with(context.applicationContext).load(btUrl).into(binding.bt)
        ImageLoader.with(context.applicationContext).load(iconUrl).into(binding.wxIcon)
        ImageLoader.with(context.applicationContext).load(corn1Url).into(binding.cornFirst)
        ImageLoader.with(context.applicationContext).load(corn2Url).into(binding.cornSecond)
        showWeatherSlideAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideAnimator?.cancel()
        shakeAnimator?.cancel()
    }

    /**
     * Loads the item's four URLs into the same views that the attach step fills, and leaves the
     * animations untouched.
     */
    fun setData(dataItem: WxImageAnimatorViewData) {
        ImageLoader.with(context.applicationContext).load(dataItem.btUrl).into(binding.bt)
        ImageLoader.with(context.applicationContext).load(dataItem.iconUrl).into(binding.wxIcon)
        ImageLoader.with(context.applicationContext).load(dataItem.corn1Url).into(binding.cornFirst)
        ImageLoader.with(context.applicationContext).load(dataItem.corn2Url).into(binding.cornSecond)
    }


    // Slides the icon up from the bottom edge, then hands over to the shake animation.
    fun showWeatherSlideAnimation() {
        with(binding) {
            // Puts the icon one root height below its resting place. Before layout the root height
            // is 0, so the slide then runs from 0 to 0.
            wxIcon.translationY = root.height.toFloat()

            // A new animator replaces the field on each cycle and runs from the root height, e.g.
            // 600, down to 0.
            slideAnimator = ObjectAnimator.ofFloat(
                wxIcon,
                StringDecoder.decode(""),
                root.height.toFloat(),
                0f
            )
            slideAnimator?.duration = 1000L
            slideAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // In this file the end of the slide is what starts the shake.
                override fun onAnimationEnd(animation: Animator) {
                    slideAnimator?.cancel()
                    showShakeAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            slideAnimator?.start()
        }
    }


    // Shakes the whole view, then starts the slide animation again.
    fun showShakeAnimation() {
        // Each holder has six keyframes over 800 ms, so each swing lasts 160 ms. One goes 0, 25,
        // -25, 25, -25, 0 and the other follows the same pattern at 5, and both end at 0.
        shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.root,
            PropertyValuesHolder.ofFloat(
                StringDecoder.decode(""),
                0f, 25f, -25f, 25f, -25f, 0f
            ),
            PropertyValuesHolder.ofFloat(
                StringDecoder.decode(""),
                0f, 5f, -5f, 5f, -5f, 0f
            )
        )
        shakeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                shakeAnimator?.cancel()
                // Starting the slide here closes the cycle of slide and shake.
                showWeatherSlideAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        shakeAnimator?.duration = 800L
        shakeAnimator?.start()

    }
}
