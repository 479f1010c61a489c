/*
 * Scrolls avatar-and-message items from right to left in a fixed number of rows, and each row
 * starts its next item once the one before has moved far enough. setData replaces the list and
 * launches a main-thread coroutine that seeds one item per row, 200 ms apart. Each item is
 * measured, placed beyond the right edge and driven by a linear ObjectAnimator kept in animators
 * under its view; when the animation ends the view is detached and pushed onto recycledViews for
 * reuse. Items are consumed once in list order through currentIndex. As a LifecycleEventObserver
 * it pauses and resumes all stored animators with its owner and releases everything on destroy.
 */
package com.ju.lang.page.payment.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DimensionUtils
import unnamed.StringDecoder

class TorreRixPaymentSubtitleView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleEventObserver {

    /**
     * Delegates to the two-argument constructor, which passes zero for both style arguments.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * 数据索引
     */
    private var currentIndex = 0

    /**
     * 数据
     */
    private val subtitleInfos = ArrayList<TorreRixPaymentSubtitleInfo>()

    /**
     * 滚动复用View
     */
    private val recycledViews = ArrayList<View>()

    /**
     * View的属性动画管理表
     */
    private val animators = HashMap<View, ObjectAnimator>()

    /**
     * 左边距
     */
    private var leftMargin = 30

    /**
     * 上下间距
     */
    private var verticalSpacing = 30

    /**
     * 滚动行数
     */
    private var lines = 2

    /**
     * 滚动速度（可设置）
     */
    private var scrollSpeed = 0.4f

    /**
     * 手机的屏幕宽度
     */
    private var screenWidth = 0

    /**
     * screenWidth starts as the display width in pixels, and verticalSpacing is replaced by 10 dp
     * in pixels, so its initial 30 is never used.
     */
    init {
        screenWidth = context.resources.displayMetrics.widthPixels
        verticalSpacing = DimensionUtils.dpToPx(context, 10)
    }

    /**
     * Finished animators are removed from animators when they end, so only items still on screen
     * are resumed.
     */
    private fun resumeAnimators() {
        if (animators.isNotEmpty()) {
            for ((_, animator) in animators) {
                animator.resume()
            }
        }
    }

    private fun pauseAnimators() {
        if (animators.isNotEmpty()) {
            for ((_, animator) in animators) {
                animator.pause()
            }
        }
    }

    /**
     * Fills one row with the item at currentIndex, reusing the oldest recycled view when one
     * exists, and schedules the same row's next item.
     */
    private fun addRowView(row: Int) {
        val view = if (recycledViews.isNotEmpty()) {//判断复用列表是否不为空
            //复用View
            recycledViews[0].apply {
                recycledViews.removeAt(0)
            }
        } else {
            //创建一个新的View
            LayoutInflater.from(context)
                .inflate(R.layout.jl_payment_subtitle, null)
        }
        // Once every item has been used, the row gets no new item, so scrolling stops after the
        // list has played once.
        if (currentIndex >= subtitleInfos.size) {
            return
        }
        val imgContent = view.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)!!
        val textView = view.findViewById<AppCompatTextView>(R.id.tv_msg)!!
        //将字幕数据数组的下标为currentIndex下的图片添加到QMUIRadiusImageView中
        imgContent.setImageResource(
            subtitleInfos[currentIndex].img
        )
        //将字幕数据数组的下标为currentIndex下的字幕消息添加到AppCompatTextView中
        textView.text = subtitleInfos[currentIndex].message
        //测量视图View宽高
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val height = view.measuredHeight
        val width = view.measuredWidth
        // Placing the left margin at screenWidth starts the item just off the right edge; for
        // example, with height 40 and spacing 30, row 1 sits at top 70.
        val layoutParams = LayoutParams(width, height)
        layoutParams.leftMargin = screenWidth
        layoutParams.topMargin = (height + verticalSpacing) * row
        view.layoutParams = layoutParams
        addView(view)

        // Example: with screenWidth 1080 and width 300 the item moves from 0 to -1380, so its
        // right edge ends at the view's left edge.
        val distance = screenWidth + width

        //属性动画执行的字符串
        val str = StringDecoder.decode("")
        //对这个View执行属性动画
        val nAnimator = ObjectAnimator.ofFloat(
            view,
            str,
            0f,
            -distance.toFloat()
        )

        animators[view] = nAnimator
        // Speed is pixels per millisecond, so 1380 / 0.4 gives 3450 ms; abs keeps the duration
        // positive for a negative speed.
        val duration = Math.abs(distance.toFloat() / scrollSpeed).toLong()

        nAnimator.duration = duration
        //对object实例做插值处理,在时间变化是线性
        nAnimator.interpolator = LinearInterpolator()
        nAnimator.start()
        nAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                // With width 300 and leftMargin 30, the trigger fires at -330, when the item's
                // right edge is 30 px from the start position, so leftMargin becomes the gap
                // before the next item; removing the listener makes it fire once per item.
                if (Math.abs(value) >= width + leftMargin) {
                    animation.removeAllUpdateListeners()
                    addRowView(row)
                }
            }
        })
        nAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Recycles the view and drops its animator when it has crossed the screen.
            override fun onAnimationEnd(animation: Animator) {
                recycledViews.add(view)
                animators.remove(view)

                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // Advances only after an item was actually added.
        currentIndex++
    }

    /**
     * 开始滚动
     */
    private fun startScroll() {
        if (subtitleInfos.isEmpty()) {
            return
        }
        // Each start replays the data from the first item.
        currentIndex = 0
        //创建一个新的协程
        GlobalScope.launch(Dispatchers.Main) {
            // Rows are seeded 200 ms apart so they do not move in lockstep.
            for (i in 0 until lines) {
                addRowView(i)
                delay(200)
            }
        }
    }

    /**
     * 根据生命周期暂停、恢复或释放动画
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumeAnimators()
            }
            Lifecycle.Event.ON_PAUSE -> {
                pauseAnimators()
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {

            }
        }
    }

    /**
     * Copies the list and restarts scrolling from index 0.
     */
    fun setData(subtitleInfoList: List<TorreRixPaymentSubtitleInfo>) {
        //删除所有元素，
        subtitleInfos.clear()
        //添加新数据
        subtitleInfos.addAll(subtitleInfoList)
        startScroll()
    }

    /**
     * This and the setters below are read only when an item is added, so they affect later items
     * only.
     */
    fun setLeftMargin(leftMargin: Int) {
        this.leftMargin = leftMargin
    }

    fun setLines(lines: Int) {
        this.lines = lines
    }

    fun setScreenWidth(width: Int) {
        this.screenWidth = width
    }

    fun setScrollSpeed(speed: Float) {
        this.scrollSpeed = speed
    }

    /**
     * 取消所有动画并清空视图与数据
     */
    fun release() {
        // Iterates over a copy because cancel ends each animation, and its end listener removes
        // the entry from animators during the loop.
        try {
            if (animators.isNotEmpty()) {
                for ((_, animator) in animators.toList()) {
                    animator.cancel()
                }
            }
            removeAllViews()
            recycledViews.clear()
            subtitleInfos.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
