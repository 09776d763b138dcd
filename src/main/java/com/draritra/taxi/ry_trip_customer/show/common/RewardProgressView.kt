/*
 * Draws a reward track with nodeCount evenly spaced nodes. Each node has a reward icon and label
 * above it and a caption below it. An orange bar covers the part of the grey base line that
 * currentProgress has reached. layoutNodes turns the view size and reward icon widths into node x
 * positions and vertical anchors, and onDraw reads those cached values. The setters that change
 * geometry (nodeCount and the two reward bitmaps) relayout at once when the view already has a
 * width, because onSizeChanged fires only on real size changes. Any bitmap left unset is skipped
 * when drawing.
 */
package com.draritra.taxi.ry_trip_customer.show.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min

/**
 * 奖励进度视图（多节点）
 */
class RewardProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 大图标 */
    private var bigNodeBitmap: Bitmap? = null
    /** 大奖励图标 */
    private var bigRewardBitmap: Bitmap? = null
    /** 小图标 */
    private var smallNodeBitmap: Bitmap? = null
    /** 小奖励图标 */
    private var smallRewardBitmap: Bitmap? = null

    /** 节点个数 */
    var nodeCount: Int = 3
        set(value) {
            // Values below 1 become 1. Nodes are recomputed here because an unchanged size would
            // not trigger onSizeChanged.
            field = max(value, 1)
            if (width > 0) layoutNodes(width, height)
            requestLayout()
            invalidate()
        }

    /** 当前进度 */
    var currentProgress = 0
        set(value) {
            // Node positions do not depend on progress, so a redraw is enough.
            field = value
            invalidate()
        }

    /** 奖励文案 */
    var rewardTexts: List<String> = listOf("3元", "5元", "7元")
        set(value) {
            field = value
            invalidate()
        }

    /** 最下面进度文案，默认3个 */
    var progressTexts: List<String> = listOf("完成1单", "完成4单", "完成7单")
        set(value) {
            field = value
            invalidate()
        }

    /** 达到节点数 */
    var progressThresholds: IntArray = intArrayOf(1, 4, 7)
        set(value) {
            // Expected to be ascending, one entry per node. drawProgressLine reads entry
            // reachedIndex + 1 whenever reachedIndex is below nodeCount - 1.
            field = value
            invalidate()
        }

    /**
     * Its colour is overwritten per node in drawProgressTexts.
     */
    private val progressTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4f
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 4f
        color = Color.parseColor("#E0E0E0")
    }

    private val rewardTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    /**
     * Node centre x values from layoutNodes. The list is empty until the first size is known, and
     * onDraw draws nothing while it is empty.
     */
    private val nodeXs = mutableListOf<Float>()
    private var startOffset = 0f
    private var trackLength = 0f
    private var nodeCenterY = 0f
    private var rewardIconY = 0f
    /**
     * Fixed at 10dp at construction. It is the minimum side inset for lines and the margin outside
     * which reward icons are hidden.
     */
    private var edgePadding = dpToPx(10f)

    init {
        updateTextSizes()
    }

    /** 已达到的最大节点下标，未达到任何节点返回 -1 */
    private fun getReachedIndex(): Int {
        // Scans from the last threshold down, so the highest satisfied threshold wins. With
        // thresholds 1,4,7 and progress 5, index 2 fails (5 < 7) and index 1 passes, giving 1.
        // Progress 0 gives -1.
        if (progressThresholds.isEmpty()) return -1
        for (i in progressThresholds.indices.reversed()) {
            if (currentProgress >= progressThresholds[i]) return i
        }
        return -1
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    /** 绘制节点 */
    private fun drawNodes(canvas: Canvas) {
        val reachedIndex = getReachedIndex()
        nodeXs.forEachIndexed { i, x ->
            val bmp = if (i <= reachedIndex) bigNodeBitmap else smallNodeBitmap
            bmp?.let {
                canvas.drawBitmap(
                    it,
                    x - it.width / 2f,
                    nodeCenterY - it.height / 2f,
                    null
                )
            }
        }
    }

    /** 绘制基线 */
    private fun drawBaseLine(canvas: Canvas) {
        if (nodeXs.isEmpty()) return
        val startX = nodeXs.first()
        val endX = nodeXs.last()
        // The grey line always runs from the first node to the last, kept at least edgePadding
        // from each side.
        val clampedStart = max(edgePadding, startX)
        val clampedEnd = min(width - edgePadding, endX)
        canvas.drawLine(
            clampedStart,
            nodeCenterY,
            clampedEnd,
            nodeCenterY,
            linePaint
        )
    }

    /** 绘制进行中条 */
    private fun drawProgressLine(canvas: Canvas) {
        val reachedIndex = getReachedIndex()
        // Nothing is reached yet, so only the grey line shows.
        if (reachedIndex < 0 || nodeXs.isEmpty()) return
        val startX = nodeXs.first()
        val rawEndX = nodeXs.last()
        val clampedStart = max(edgePadding, startX)
        var endX = rawEndX

        // Between nodes the bar is interpolated. With thresholds 1,4,7, progress 5 gives
        // reachedIndex 1 and fraction (5-4)/(7-4)=0.33, so the bar ends a third of the way from
        // node 1 to node 2. Once the last node is reached, it runs to the last node.
        if (reachedIndex < nodeCount - 1) {
            val start = progressThresholds[reachedIndex]
            val end = progressThresholds[reachedIndex + 1]
            val fraction =
                min(1f, (currentProgress - start) / (end - start).toFloat())
            endX =
                nodeXs[reachedIndex] +
                        (nodeXs[reachedIndex + 1] - nodeXs[reachedIndex]) * fraction
        }
        val clampedEnd = min(endX, width - edgePadding)
        progressPaint.color = Color.parseColor("#FF6A00")
        canvas.drawLine(
            clampedStart,
            nodeCenterY,
            clampedEnd,
            nodeCenterY,
            progressPaint
        )
    }

    /** 绘制底部文案1 */
    private fun drawProgressTexts(canvas: Canvas) {
        val reachedIndex = getReachedIndex()
        nodeXs.forEachIndexed { i, x ->
            if (i >= progressTexts.size) return@forEachIndexed
            progressTextPaint.color =
                if (i <= reachedIndex) Color.BLACK else Color.parseColor("#9E9E9E")
            // The caption sits below the node centre by the big node height (20 px if unset) plus
            // the text size.
            val y = nodeCenterY + (bigNodeBitmap?.height ?: 20) + rewardTextPaint.textSize
            canvas.drawText(progressTexts[i], x, y, progressTextPaint)
        }
    }

    /** 绘制顶部小图标和文案2 */
    private fun drawRewardTexts(canvas: Canvas) {
        val reachedIndex = getReachedIndex()
        nodeXs.forEachIndexed { i, x ->
            if (x < edgePadding || x > width - edgePadding) return@forEachIndexed
            val big = i <= reachedIndex
            val bmp = if (big) bigRewardBitmap else smallRewardBitmap
            bmp ?: return@forEachIndexed
            if (i >= rewardTexts.size) return@forEachIndexed
            // Reached reward icons are lifted 5 px. The label is drawn at 55% of the icon height
            // from its top.
            val y = rewardIconY - if (big) 5f else 0f
            canvas.drawBitmap(bmp, x - bmp.width / 2f, y, null)
            canvas.drawText(rewardTexts[i], x, y + bmp.height * 0.55f, rewardTextPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (nodeCount == 0 || nodeXs.isEmpty()) return

        // Draw order sets overlap: the progress bar covers the base line, and the nodes are
        // painted over both lines.
        drawBaseLine(canvas)
        drawProgressLine(canvas)
        drawRewardTexts(canvas)
        drawNodes(canvas)
        drawProgressTexts(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutNodes(w, h)
    }

    /** 计算节点布局 */
    private fun layoutNodes(w: Int, h: Int) {
        nodeXs.clear()
        // Widths of 100 and 80 px are assumed when the reward bitmaps are unset. Half the wider
        // icon becomes the side inset, so the end icons stay inside the view. For example, w=1000,
        // icon widths 120 and 90, and edgePadding below 60 give startOffset 60, trackLength 880,
        // and nodes at 60, 500, 940.
        val reward = bigRewardBitmap?.width ?: 100
        val smallReward = smallRewardBitmap?.width ?: 80
        val rewardOffset = max(reward, smallReward) / 2f
        startOffset = max(edgePadding, rewardOffset)
        trackLength = w - 2 * startOffset
        rewardIconY = paddingTop + edgePadding
        // Nodes sit at 65% of the view height, leaving the upper part for reward icons.
        nodeCenterY = h * 0.65f
        repeat(nodeCount) { i ->
            val x = when {
                // A single node is centred instead of being placed at startOffset.
                nodeCount == 1 -> w / 2f
                nodeCount > 1 -> startOffset + i * (trackLength / (nodeCount - 1))
                else -> 0f
            }
            nodeXs.add(x)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height defaults to 180dp unless the parent's spec overrides it. The width follows
        // the spec, falling back to the suggested minimum.
        val desiredHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                180f,
                resources.displayMetrics
            ).toInt()
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Node bitmaps are not used by layoutNodes, so positions are not recomputed.
     */
    fun setBigNodeBitmap(resId: Int) {
        bigNodeBitmap = ContextCompat.getDrawable(context, resId)?.toBitmap()
        requestLayout()
    }

    /**
     * Reward icon widths feed startOffset, so nodes are recomputed as soon as the view has a
     * width.
     */
    fun setBigRewardBitmap(resId: Int) {
        bigRewardBitmap = ContextCompat.getDrawable(context, resId)?.toBitmap()
        if (width > 0) layoutNodes(width, height)
        requestLayout()
        invalidate()
    }

    fun setSmallNodeBitmap(resId: Int) {
        smallNodeBitmap = ContextCompat.getDrawable(context, resId)?.toBitmap()
        requestLayout()
    }

    fun setSmallRewardBitmap(resId: Int) {
        smallRewardBitmap = ContextCompat.getDrawable(context, resId)?.toBitmap()
        if (width > 0) layoutNodes(width, height)
        requestLayout()
        invalidate()
    }

    /**
     * Takes sp and applies the same size to captions and reward labels.
     */
    fun setTextSize(size: Float) {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            size,
            resources.displayMetrics
        )
        progressTextPaint.textSize = px
        rewardTextPaint.textSize = px
        requestLayout()
    }

    /** Drawable 转 Bitmap */
    private fun Drawable.toBitmap(): Bitmap {
        val bmp = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bmp
    }

    /** 更新文字尺寸缓存 */
    private fun updateTextSizes() {
        // 设置底部文字的大小为12sp
        progressTextPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            resources.displayMetrics  // 转换为像素以适配不同屏幕
        )
        // 设置顶部文案的大小为12sp
        rewardTextPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            resources.displayMetrics
        )
    }
}
