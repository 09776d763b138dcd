/*
 * Shows the order-cancel-reason screen. It fills an expandable list of reason groups from server
 * responses and lets the user either check one child reason or type a free-text "other" reason,
 * then submits the choice through the presenter. Selection lives in three index fields, and the
 * list path and the free-text path each clear the other. Row updates are requested by passing
 * payload strings ("click", "upData", "refresh") to notifyItemChanged for the adapters to
 * interpret. A window-insets listener tracks the soft keyboard and sizes a spacer view to match;
 * it is registered from initView and removed in onDestroy.
 */
package app.charter.chooseaddress

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.link.HtmlLinkFormatter
import app.map.view.ErrorCodeView
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import app.taxi.fixaddress.OrderCancelReasonPresenter
import app.ui.tree.CheckableItem
import app.ui.tree.ExpandableGroup
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.OrderCancelReasonResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityOrderCancelReasonBinding
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.OrderCancelReasonAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.OrderCancelReasonChildrenAdapter
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R

class CancelReasonView(
    control: ActivityContext,
    val binding: RyTaxiActivityOrderCancelReasonBinding
) : TitleView<ErrorCodeView>(control), app.map.view.CancelReasonView {

    /* 成员方法 & 改写 */
    override fun createView(): OrderCancelReasonPresenter {
        // Binds the presenter to the host control and this view; submitCancelReason forwards the
        // chosen reason to the presenter.
        return OrderCancelReasonPresenter(hostControl, this)
    }

    /**
     * Starts with an empty list; showCancelReasons replaces its contents once the reasons arrive.
     */
    private var adapter = OrderCancelReasonAdapter(ArrayList())


    /**
     * Rebuilds the groups and fills the header. A null title keeps the current title. A blank
     * reminder falls back to a fixed warning text. A reminder containing "</a>" goes through
     * HtmlLinkFormatter; any other reminder is parsed as HTML, using compact mode on API 24 and
     * above.
     */
    override fun showCancelReasons(
        title: String?,
        reminder: String?,
        result: ArrayList<OrderCancelReasonResponse>
    ) {
        adapter.setList(buildGroups(result))
        if (title != null) {
            binding.ryTvTitle.text = title
        }
        if (reminder.isNullOrBlank()) {
            binding.ryTvReminder.text = "频繁取消可能会被平台限制下单"
        } else {
            if (reminder.contains("</a>")) {
                val text = HtmlLinkFormatter.format(context, reminder)
                binding.ryTvReminder.setText(text)
            } else {
                // 处理 HTML 内容（适配新版安卓）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.ryTvReminder.text = Html.fromHtml(reminder, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    // 兼容旧版本（已废弃但仍需考虑）
                    binding.ryTvReminder.text = Html.fromHtml(reminder)
                }
            }

        }

    }

    override fun showCancelResult(msg: String?) {
        // Writes the result message into the top title bar.
        getTopTitle().setTitle(msg)
    }

    /**
     * Index of the group row currently expanded in the list, or -1 when no group is open.
     */
    private var groupPosition: Int = -1
    /**
     * Index of the checked child inside the child adapter of group checkedChildPosition, or -1
     * when no child is checked.
     */
    private var childPosition: Int = -1
    /**
     * Despite its name, holds the group index that owns the checked child, or -1; the confirm
     * handler reads the child title through it.
     */
    private var checkedChildPosition: Int = -1
    /**
     * Called with code 1 by the "not cancel" button and with code 2 by confirm.
     */
    fun submitCancelReason(code: Int, msg: String?) {
        presenter.showToastWithCode(code, msg)
    }

    override fun initView(view: View) {
        super.initView(view)
        adapter.setClassListener(object : OrderCancelReasonAdapter.OnClassSelectListener {
            override fun onClassSelected(
                position: Int,
                item: ExpandableGroup
            ) {
                // Tapping an open group collapses it. Tapping a closed group expands it, collapses
                // the previously open group, and folds the "other" section, so at most one area is
                // open at a time.
                if (item.isExpanded) {
                    adapter.notifyItemChanged(position, "upData")
                    groupPosition = -1
                } else {
                    adapter.notifyItemChanged(position, "click")
                    if (groupPosition != -1) {
                        adapter.notifyItemChanged(groupPosition, "upData")
                    }
                    groupPosition = position
                    if (otherReasonExpanded) {
                        otherReasonExpanded = false
                        binding.ryLlOtherReason.visibility = View.GONE
                        binding.ryTvExpand.text = "展开"
                        ViewCompat.animate(binding.ryIvOtherArrow)
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .rotation(0f)
                            .start()
                    }
                }
            }
        })

        adapter.setChildListener(object : OrderCancelReasonAdapter.OnChildSelectListener {
            override fun onChildSelected(
                groupPosition: Int,
                childPosition: Int,
                playlistAdapter: OrderCancelReasonChildrenAdapter
            ) {
                // The tapped row is cast to CheckableItem, so every child entry must be one;
                // buildGroups only creates CheckableItem children.
                val item = playlistAdapter.data[childPosition] as CheckableItem

                // Tapping the already checked child unchecks it and clears childPosition but keeps
                // checkedChildPosition. Confirm then finds childPosition -1 and submits an empty
                // message.
                if (item.isCheck) {
                    playlistAdapter.notifyItemChanged(childPosition, "upData")
                    this@CancelReasonView.childPosition = -1
                    return
                }
                // The parameter groupPosition shadows the field. A check in a different group
                // refreshes the old group's row and drops childPosition, because that index
                // belonged to another child adapter.
                if (groupPosition != checkedChildPosition) {
                    adapter.notifyItemChanged(checkedChildPosition, "refresh")
                    checkedChildPosition = groupPosition
                    this@CancelReasonView.childPosition = -1
                }
                // Choosing a listed reason switches off the free-text path: the input is disabled,
                // emptied and its check icon reset.
                if (inputEnabled) {
                    inputEnabled = false
                    binding.ryEtOtherReason.isEnabled = false
                    binding.ryEtOtherReason.setFocusableInTouchMode(false)
                    binding.ryEtOtherReason.setText("")
                    binding.ryIvOtherCheck.setImageResource(R.drawable.ry_taxi_order_cancel_check_no)
                }
                // Checks the new child, then unchecks the previous one in the same child adapter
                // before recording the new index.
                playlistAdapter.notifyItemChanged(childPosition, "click")
                if (this@CancelReasonView.childPosition != -1) {
                    playlistAdapter.notifyItemChanged(
                        this@CancelReasonView.childPosition,
                        "upData"
                    )
                }
                this@CancelReasonView.childPosition = childPosition

            }
        })
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.ryRvCancelReason.layoutManager = layoutManager
        binding.ryRvCancelReason.adapter = adapter
        binding.ryLlOtherTitle.setOnClickListener(View.OnClickListener { onOtherExpandClick(it) })
        binding.ryLlOtherInput.setOnClickListener(View.OnClickListener { onInputToggleClick(it) })
        binding.ryEtOtherReason.isEnabled = false
        binding.ryEtOtherReason.setFocusableInTouchMode(false)
        // The length filter already limits edits to maxInputLength. The afterTextChanged branch
        // trims and toasts if longer text still arrives; its setText runs the watcher again at
        // length 100, which updates the counter.
        binding.ryEtOtherReason.filters = arrayOf(InputFilter.LengthFilter(maxInputLength))
        // 监听输入内容变化
        binding.ryEtOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.length > maxInputLength) {
                        // 截取最多 100 个字
                        val truncated = it.subSequence(0, maxInputLength)
                        binding.ryEtOtherReason.setText(truncated)
                        binding.ryEtOtherReason.setSelection(maxInputLength) // 光标移到最后
                        ToastUtils.toast("最多只能输入${maxInputLength}个字")
                        return
                    }
                    // 更新数字显示：当前字数 / 最大字数
                    binding.ryTvInputCount.text = "${it.length}/${maxInputLength}"
                }
            }
        })

        binding.ryBtnNotCancel.setOnClickListener { v: View -> onSubmitClick(v) }
        binding.ryBtnConfirm.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                // With free text enabled, blank input is rejected before any message is built.
                if (inputEnabled) {
                    val input = binding.ryEtOtherReason.getText()
                    if (input.isNullOrBlank()) {
                        ToastUtils.toast("请输入具体原因")
                        return
                    }
                }
                // Builds the message. Group 2, child 0 gives the title of adapter.data[2].data[0].
                // Free text "late" gives "其他原因-late". With neither path chosen, the message stays
                // "".
                var msg: String? = ""
                if (checkedChildPosition != -1) {
                    if (childPosition >= 0) {
                        msg =
                            (adapter.data[checkedChildPosition] as ExpandableGroup?)?.data?.get(
                                childPosition
                            )?.title
                    }
                } else {
                    if (inputEnabled) {
                        msg = "其他原因-${binding.ryEtOtherReason.getText()}"
                    }
                }
                submitCancelReason(2, msg)
            }
        })



        // Only the first keyboard opening copies the measured height into the spacer; later
        // openings just show the spacer again. The scroll is posted so it runs after the spacer's
        // layout change.
        observeKeyboard(
            (context as Activity).window,
            { view: View?, isOpen: Boolean ->
                if (view != null) {
                    if (isOpen) {
                        val height: Int = getKeyboardHeight()
                        RyLog.e("软键盘打开$height")
                        if (!keyboardShown) {
                            val layoutParams: ViewGroup.LayoutParams = binding.ryViewKeyboard.layoutParams
                            layoutParams.height = height
                            binding.ryViewKeyboard.setLayoutParams(layoutParams)
                            keyboardShown = true
                        }
                        binding.ryViewKeyboard.visibility = View.VISIBLE
                        binding.ryScrollView.post { scrollToBottom() }
                    } else {
                        RyLog.e("软键盘关闭")
                        binding.ryViewKeyboard.visibility = View.GONE
                    }
                }
            })
    }



    /**
     * Height of the screen area hidden below the visible frame. For example, a root view 2400 px
     * tall with a visible frame bottom of 1500 gives 900.
     */
    fun getKeyboardHeight(): Int {
        val rootView = (context as Activity).window.decorView.rootView
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        return rootView.height - rect.bottom
    }


    private fun scrollToBottom() {
        binding.ryScrollView.fullScroll(View.FOCUS_DOWN)
    }



    // 成员变量 1：是否展开（初始不展开）

    private var otherReasonExpanded = false


    // 成员变量 2：输入框是否可输入（初始不可输入）
    private var inputEnabled = false
    /**
     * Collapses any open list group first, then toggles the "other" section. The arrow rotates to
     * 180° when open and back to 0° when closed.
     */
    private fun onOtherExpandClick(view: View?) {
        if (groupPosition != -1) {
            adapter.notifyItemChanged(groupPosition, "upData")
            groupPosition = -1
        }
        // 2. 切换展开/折叠状态
        if (otherReasonExpanded) {
            // 折叠
            binding.ryLlOtherReason.visibility = View.GONE
            binding.ryTvExpand.text = "展开"
            ViewCompat.animate(binding.ryIvOtherArrow)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .rotation(0f)
                .start()
        } else {
            // 展开
            binding.ryLlOtherReason.visibility = View.VISIBLE
            binding.ryTvExpand.text = "关闭"
            ViewCompat.animate(binding.ryIvOtherArrow)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .rotation(180f)
                .start()
        }
        otherReasonExpanded = !otherReasonExpanded
    }


    /**
     * Toggles free-text input. Disabling it empties the text. Enabling it clears any list
     * selection by refreshing the checked group's row and resetting both child indexes, so the two
     * paths never both hold a choice.
     */
    private fun onInputToggleClick(view: View?) {
        if (inputEnabled) {
            // ====================== 关闭输入框 ======================

            // 1. 禁用输入
            binding.ryEtOtherReason.isEnabled = false
            binding.ryEtOtherReason.setFocusableInTouchMode(false)

            // 2. 清空输入内容
            binding.ryEtOtherReason.setText("")

            // 3. 图标恢复：未选中样式
            binding.ryIvOtherCheck.setImageResource(R.drawable.ry_taxi_order_cancel_check_no)

        } else {
            // ====================== 打开输入框 ======================
            binding.ryEtOtherReason.setEnabled(true)
            binding.ryEtOtherReason.setFocusableInTouchMode(true)

            binding.ryIvOtherCheck.setImageResource(R.drawable.ry_taxi_order_cancel_check) // 选中状态icon

            if (checkedChildPosition != -1) {
                adapter.notifyItemChanged(checkedChildPosition, "refresh")
                checkedChildPosition = -1
                childPosition = -1
            }
        }

        inputEnabled = !inputEnabled
    }

    /**
     * "Not cancel" submits code 1 with no reason text.
     */
    private fun onSubmitClick(view: View?) {
        submitCancelReason(1, null)
    }


    private var keyboardShown = false
    /**
     * Registration is deferred to a runnable posted on the root view. A null window or decor view
     * registers nothing.
     */
    fun observeKeyboard(
        window: Window?,
        block: (View?, Boolean) -> Unit
    ) {

        //监听窗口视图
        window?.decorView?.rootView?.let { rootView ->
            rootView.post { registerKeyboardListener(rootView, window, block) }
        }
    }

    /**
     * 注册软键盘状态监听器
     *
     * @param rootView 窗口根视图
     */
    private fun registerKeyboardListener(
        rootView: View,
        window: Window,
        block: (view: View?, isOpen: Boolean) -> Unit
    ) {
        Log.d("KeyboardUtils", "KeyboardListener==>register@" + rootView.hashCode())
        // Replaces any insets listener already set on the root view; unregisterKeyboardListener
        // clears it by setting null.
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
            { view: View, windowInsets: WindowInsetsCompat ->
                onKeyboardInsets(window, block, view, windowInsets)
            })
    }

    private fun onKeyboardInsets(
        window: Window,
        block: (view: View?, isOpen: Boolean) -> Unit,
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Reports only while some view holds focus, passing that view and whether the IME is
        // visible. The insets are then applied by default, so normal insets handling still
        // happens.
        window.currentFocus?.let { focus ->
            val isKeyboardShown = windowInsets.isVisible(imeType)
            Log.d("KeyboardUtils", "KeyboardListener==>keyboardShown:" + isKeyboardShown)
            block.invoke(focus, isKeyboardShown)
        }
        return ViewCompat.onApplyWindowInsets(view, windowInsets)
    }

    fun unregisterKeyboardListener(window: Window?) {
        window?.decorView?.rootView?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
            Log.d("KeyboardUtils", "KeyboardListener==>unregister@" + rootView.hashCode())
        }
    }


    /* 属性 */
    private val maxInputLength = 100
    /**
     * Insets type mask for the soft keyboard, used to test its visibility.
     */
    private val imeType: Int = WindowInsetsCompat.Type.ime()


    override fun onDestroy() {
        super.onDestroy()
        // Removes the insets listener so the root view no longer calls back into this view after
        // destruction.
        unregisterKeyboardListener((context as Activity).window)
    }

    /**
     * Turns each response into one group titled by its className, with one CheckableItem per
     * cancelPartyList entry. Server order is kept, and an empty list yields no groups.
     */
    fun buildGroups(list: ArrayList<OrderCancelReasonResponse>): MutableList<ExpandableGroup> {
        val groups = ArrayList<ExpandableGroup>()

        for (classItem in list) {
            val items = ArrayList<CheckableItem>()

            // 遍历当前分类下的所有原因
            for (party in classItem.cancelPartyList) {
                items.add(
                    CheckableItem(
                        party.cancelParty
                    )
                )
            }

            // 用分类名 作为分组标题
            groups.add(ExpandableGroup(classItem.className, items))
        }

        return groups
    }
}
