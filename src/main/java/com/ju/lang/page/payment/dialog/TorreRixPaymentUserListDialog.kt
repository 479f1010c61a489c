/*
 * Shows a fragment that fills a vertical list with six fixed buyer rows, scrolls the list, and
 * calls the constructor's callback when the scroll finishes. When the view is created,
 * addUserItems inflates one row per entry from buildUserList into ll_users. Only after that does
 * startScrolling animate the same container, so the rows are in place before their height is
 * measured. The fragment never removes itself; it only reports the end through dismissCallback and
 * leaves removal to the host. Lifecycle overrides pass visibility changes to the analytics
 * tracking helper.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

/**
 * 滚动展示购买用户信息的弹窗
 */
class TorreRixPaymentUserListDialog (private val dismissCallback: () -> Unit) : Fragment() {

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the root's layout_ attributes are not applied and the view is not
        // attached here; the fragment manager attaches it to the container afterwards.
        return inflater.inflate(R.layout.jl_payment_user_list_dialog, null)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 初始化
     * @return Unit
     */
    private fun initViews(view: View) {
        addUserItems(view)
        startScrolling(view)
    }
    
    /**
     * 开始滚动，结束之后回调 dismissCallback
     * @param view View
     * @return Unit
     */
    private fun startScrolling(view: View) {
        val llUsers = view.findViewById<LinearLayoutCompat>(R.id.ll_users)
        // post defers the work until after layout, so llUsers.height includes the added rows; read
        // at once it would still be 0 and the list would not move.
        llUsers?.post {
            // Animates the named float property from 0 to minus half the measured height, so a 600
            // px list ends at -300 px.
            val animator = ObjectAnimator.ofFloat(llUsers, StringDecoder.decode(""),0f,-llUsers.height/2f)
                .apply {
                    duration = 5000L
                }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The end of the animation returns control to the host through dismissCallback;
                // the other hooks do nothing.
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            animator.start()
        }
    }

    /**
     * 添加购买用户信息
     * @param view View
     * @return Unit
     */
    @SuppressLint("InflateParams")
    private fun addUserItems(view: View) {
        val llUsers = view.findViewById<LinearLayoutCompat>(R.id.ll_users)
        val inflater = LayoutInflater.from(requireContext())
        // Each entry becomes one inflated row appended in list order, so the first entry sits at
        // the top.
        buildUserList().forEach {
            // A null root means the row's own layout_ attributes are dropped and addView gives it
            // the container's default params.
            val itemView = inflater.inflate(R.layout.jl_payment_user_item,null)
            val ivAvatar = itemView.findViewById<QMUIRadiusImageView?>(R.id.iv_avatar)
            // The nullable lookups let a row layout that lacks one of these ids leave that part
            // unset instead of failing.
            ivAvatar?.setImageResource(it.avatarRes)
            val tvNick = itemView.findViewById<AppCompatTextView?>(R.id.tv_nick)
            tvNick?.text = it.userName
            val tvMoney = itemView.findViewById<AppCompatTextView?>(R.id.tv_money)
            // The amount is parsed as HTML in legacy mode, so markup inside it shows as styled
            // text.
            tvMoney?.text = HtmlCompat.fromHtml(it.money, HtmlCompat.FROM_HTML_MODE_LEGACY)
            llUsers?.addView(itemView)
        }
    }

    /**
     * 构建用户列表
     * @return MutableList<UserItem>
     */
    private fun buildUserList(): MutableList<UserItem> {
        // Six fixed entries, each pairing a decoded name and amount with its own bundled avatar
        // drawable.
        return mutableListOf<UserItem>().apply {
            add(UserItem(StringDecoder.decode(""), StringDecoder.decode(""), R.mipmap.jl_payment_user_avatar_1))
            add(UserItem(StringDecoder.decode(""), StringDecoder.decode(""), R.mipmap.jl_payment_user_avatar_2))
            add(UserItem(StringDecoder.decode(""), StringDecoder.decode(""), R.mipmap.jl_payment_user_avatar_3))
            add(UserItem(StringDecoder.decode(""), StringDecoder.decode(""), R.mipmap.jl_payment_user_avatar_4))
            add(UserItem(StringDecoder.decode(""), StringDecoder.decode(""), R.mipmap.jl_payment_user_avatar_5))
            add(UserItem(StringDecoder.decode(""), StringDecoder.decode(""), R.mipmap.jl_payment_user_avatar_6))
        }
    }

    private fun dismiss() {
        dismissCallback.invoke()
    }

    /**
     * Row model: display name, an amount string that is rendered as HTML, and a drawable resource
     * id for the avatar.
     */
    data class UserItem(
        val userName: String,
        val money: String,
        val avatarRes: Int
    )

    /**
     * These overrides keep the default fragment behavior and then report each hidden, pause,
     * resume or visibility-hint change to the tracking helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
