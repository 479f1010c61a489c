/*
 * Draws a burst of red packets: they spread out from a point, then fly along curves to a target
 * and fade out. Calling burst lays out the packets and runs one disperse animator. Calling
 * flyToTarget starts one staggered animator per packet. Each animator updates the shared packet
 * list and calls invalidate, and onDraw renders that list. The running flag and the state field
 * make the order burst, then flyToTarget. A new burst is refused until the last packet has landed.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.torrerix.page_step.R
import kotlin.random.Random

/**
 * The bitmap is decoded once per view and recycled in release, so a view cannot draw again after
 * it is detached.
 */
class RedPacketFlyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    data class RedPacket(
        var position: PointF = PointF(0f, 0f),
        var startPosition: PointF = PointF(0f, 0f),
        var dispersePosition: PointF? = null,
        var scale: Float = 1f,
        var alpha: Int = 255,
        var rotation: Float = 0f,
        var flying: Boolean = false,
        var flyProgress: Float = 0f
    )

    /**
     * Set to 1 by burst and back to 0 only when the last flying packet finishes, so flyToTarget
     * works only once per burst.
     */
    private var state = 0 // 0:空闲, 1:散开, 2:飞向目标
    private val packets = mutableListOf<RedPacket>()
    private var flyAnimator: ValueAnimator? = null
    /**
     * Stays true from burst until the fly phase ends, so burst is ignored while packets are
     * dispersed or flying.
     */
    private var running = false

    private val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.redpacket)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val targetPos = PointF(0f, 0f)

    private val packetCount = 20
    private val disperseDuration = 800L
    private val flyDuration = 1000L

    private val animators = mutableListOf<ValueAnimator>()

    /**
     * updateFlyingPacket reads targetPos on every frame, so a call during flight redirects packets
     * that are still moving.
     */
    fun setTarget(x: Float, y: Float) {
        targetPos.set(x, y)
        invalidate()
    }

    fun burst(centerX: Float, centerY: Float, dispersionRadius: Float, onFinished: () -> Unit) {
        if (running) return
        running = true
        state = 1
        packets.clear()

        for (i in 0 until packetCount) {
            val packet = RedPacket()
            packet.position = PointF(centerX, centerY)
            packet.startPosition = PointF(centerX, centerY)
            packet.scale = 0f


            // Each offset is nextFloat*200-100, so packets land within ±100 px of the centre on
            // both axes; for example, 0.25 gives centre minus 50.
            val extraSpace = 200f
            packet.dispersePosition = PointF(
                centerX + (Random.nextFloat() * extraSpace) - (extraSpace / 2),
                centerY + (Random.nextFloat() * extraSpace) - (extraSpace / 2)
            )
            packets.add(packet)
        }

        flyAnimator?.cancel()
        flyAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = disperseDuration
            interpolator = AccelerateDecelerateInterpolator()
            // Lerps every packet from the centre to its disperse point in lockstep; state stays 1
            // afterwards, waiting for flyToTarget.
            addUpdateListener {
                updatePositions(it.animatedValue as Float)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onFinished()
                }
            })
            start()
        }
    }

    private fun updatePositions(progress: Float) {
        packets.forEach { packet ->
            packet.dispersePosition?.let { endPos ->
                packet.position.x =
                    packet.startPosition.x + (endPos.x - packet.startPosition.x) * progress
                packet.position.y =
                    packet.startPosition.y + (endPos.y - packet.startPosition.y) * progress
                // Progress 0.5 gives scale 0.6 and alpha 127; at the end, scale reaches 1.2 and
                // alpha 255, which the fly phase starts from.
                packet.scale = progress * 1.2f
                packet.alpha = (255 * progress).toInt()
                packet.rotation = progress * 360f // 添加旋转效果
            }
        }
    }

    fun flyToTarget(onFinished: () -> Unit) {
        if (state != 1) return
        state = 2

        animators.forEach { it.cancel() }
        animators.clear()

        packets.forEachIndexed { index, packet ->
            packet.flying = true

            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = flyDuration
                // Packet 19 starts 1520 ms in and ends 2520 ms after the call. All packets share
                // one duration, so the highest index finishes last and reports completion.
                startDelay = index * 80L // 稍微错开动画开始时间
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    packet.flyProgress = it.animatedValue as Float
                    updateFlyingPacket(packet)
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    // ValueAnimator also calls onAnimationEnd on cancel, so release during flight
                    // can still run onFinished for the last packet.
                    override fun onAnimationEnd(animation: Animator) {
                        packet.flying = false
                        packet.alpha = 0
                        if (index == packets.size - 1) {
                            state = 0
                            running = false
                            onFinished()
                        }
                    }
                })
            }
            animators.add(animator)
            animator.start()
        }
    }

    private fun updateFlyingPacket(packet: RedPacket) {
        val progress = packet.flyProgress

        // The path is rebuilt each frame from the packet's current position, so its start keeps
        // moving. The control point sits 30% of the way to the target in x and 300 px above the
        // packet, which arcs the flight upward.
        val path = Path().apply {
            moveTo(packet.position.x, packet.position.y)

            val controlX = packet.position.x + (targetPos.x - packet.position.x) * 0.3f
            val controlY = packet.position.y - 300f
            quadTo(controlX, controlY, targetPos.x, targetPos.y)
        }

        val pathMeasure = PathMeasure(path, false)
        val pos = FloatArray(2)
        pathMeasure.getPosTan(pathMeasure.length * progress, pos, null)

        packet.position.x = pos[0]
        packet.position.y = pos[1]


        // At progress 0.5, scale is 0.95 and alpha is 153; at the end, scale is 0.7 and alpha is
        // 51.
        packet.scale = 1.2f - progress * 0.5f
        packet.alpha = (255 * (1 - progress * 0.8f)).toInt()
        // Rotation grows per update frame, not per unit of progress, so the spin depends on the
        // frame rate.
        packet.rotation += 10f // 飞行时的旋转
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Guards against drawing after release has recycled the bitmap.
        if (bitmap.isRecycled) return

        val halfW = bitmap.width / 2f
        val halfH = bitmap.height / 2f

        packets.forEach { packet ->
            if (packet.alpha <= 0) return@forEach

            canvas.save()
            // Translating first, then scaling and rotating, keeps the bitmap centred on the packet
            // position.
            canvas.translate(packet.position.x, packet.position.y)
            canvas.scale(packet.scale, packet.scale)
            canvas.rotate(packet.rotation)

            paint.alpha = packet.alpha
            canvas.drawBitmap(bitmap, -halfW, -halfH, paint)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun release() {
        flyAnimator?.cancel()
        animators.forEach { it.cancel() }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
