/*
 * A dialog for editing one car's plate number, typed one character per box into eight boxes (a
 * province box, then seven more) through a custom KeyboardHelper instead of the system keyboard.
 * newInstance stores the title, car id and plate number as arguments; onCreate copies them into
 * fields, and onCreateView uses those fields to fill in the title and boxes. Three paths move the
 * current box, and each keeps the helper's key type equal to that box's index: touching a box,
 * entering a character (which moves forward), and the keyboard's confirm callback (which moves
 * back). The confirm button joins the boxes, checks the length and posts an UpdateCarResultEvent.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment

import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.ui.KeyboardHelper
import com.draritra.taxi.ry_trip_customer.show.impl.charge.event.UpdateCarResultEvent
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus

/**
 * @description: 车牌号修改对话框
 */
class AddPlateNoFragment : DialogFragment() {

    private lateinit var titleView: TextView
    private lateinit var confirmButton: Button
    private lateinit var closeIcon: ImageView
    private lateinit var provinceEdit: EditText
    private lateinit var plate1Edit: EditText
    private lateinit var plate2Edit: EditText
    private lateinit var plate3Edit: EditText
    private lateinit var plate4Edit: EditText
    private lateinit var plate5Edit: EditText
    private lateinit var plate6Edit: EditText
    private lateinit var plate7Edit: EditText

    /**
     * Holds the province box at index 0 and the other boxes at 1..7, so the list has eight
     * entries. It is filled in onCreateView and shared with every listener, which moves focus by
     * index.
     */
    private var plateEdits: List<EditText> = emptyList()

    private lateinit var keyboardUtil: KeyboardHelper

    /**
     * These three fields are overwritten in onCreate from the arguments that newInstance sets.
     */
    var title: String = ""
    var carId: String = ""
    var plateNo: String = ""

    companion object {

        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_PLATE_NO = "KEY_PLATE_NO"
        const val KEY_ID = "KEY_ID"

        /**
         * plateNo may be null. onCreate reads it with an empty-string default, and
         * Bundle.getString returns that default for a stored null, so no box is prefilled.
         */
        fun newInstance(title: String, id: String, plateNo: String?): AddPlateNoFragment {

            val instance = AddPlateNoFragment()
            val bundle =
                Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_ID, id)
            bundle.putString(KEY_PLATE_NO, plateNo)

            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Only the length is checked: 0 to 6 characters shows a toast and returns false, while 7 or
     * more passes, whatever the characters are.
     */
    fun validatePlateNo(plateNo: String): Boolean {

        // 车牌号不足7位视为无效
        if (plateNo.length in 0..6) {
            ToastUtils.toast("请输入正确的车牌号")
            return false
        }

        return true
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run in onCreate, before the dialog is created, so the frameless style
        // applies.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.DialogFragmentNoPaddingStyle
        )

        arguments?.getString(KEY_TITLE, "")?.let {
            title = it
        }

        arguments?.getString(KEY_ID, "")?.let {
            carId = it
        }
        arguments?.getString(KEY_PLATE_NO, "")?.let {
            plateNo = it
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView =
            inflater.inflate(R.layout.ry_charge_fragment_add_plate_no, container, false)

        closeIcon = rootView.findViewById(R.id.ry_iv_close)
        closeIcon.setOnClickListener {
                dismiss()
        }

        titleView = rootView.findViewById(R.id.ry_tv_title)
        titleView.text = title

        confirmButton = rootView.findViewById(R.id.ry_btn_confirm)
        // On success this only posts the event; the dialog is not dismissed here.
        confirmButton.setOnClickListener {

            // 发布修改事件
            var plateNo = StringBuilder()
            // Boxes are joined in list order up to the first empty box. With box 3 left blank,
            // fewer than 7 characters are joined and validation fails.
            for (edit in plateEdits) {
                if (edit.text.isEmpty()) break

                plateNo.append(edit.text)
            }

            if(validatePlateNo(plateNo.toString())){
                EventBus.getDefault()
                    .post(UpdateCarResultEvent(carId, plateNo.toString()))
            }
        }

        provinceEdit = rootView.findViewById(R.id.ry_edt_province)
        plate1Edit = rootView.findViewById(R.id.ry_edt_plate_1)
        plate2Edit = rootView.findViewById(R.id.ry_edt_plate_2)
        plate3Edit = rootView.findViewById(R.id.ry_edt_plate_3)
        plate4Edit = rootView.findViewById(R.id.ry_edt_plate_4)
        plate5Edit = rootView.findViewById(R.id.ry_edt_plate_5)
        plate6Edit = rootView.findViewById(R.id.ry_edt_plate_6)
        plate7Edit = rootView.findViewById(R.id.ry_edt_plate_7)

        plateEdits = listOf(
            provinceEdit,
            plate1Edit,
            plate2Edit,
            plate3Edit,
            plate4Edit,
            plate5Edit,
            plate6Edit,
            plate7Edit
        )

        // Puts one character in each box in order, so a 7-character plate fills boxes 0 to 6 and
        // leaves box 7 empty. The text watchers are added further down, so this prefill does not
        // trigger the move-forward logic.
        if(plateNo.isNotEmpty()){
            for(index in 0 until plateNo.length){
                plateEdits[index].setText(plateNo[index].toString())
            }
        }

        // ===========================以下为键盘处理==================================
        val keyboardView = rootView.findViewById<KeyboardView>(R.id.ry_keyboard_view)

        keyboardUtil = KeyboardHelper(requireActivity(), keyboardView)


        // The confirm key acts as a step back. With key type 3, focus and the selected background
        // move to box 2, box 3 returns to the normal background, and the helper targets box 2.
        // canDelete is false only when stepping onto box 0, the province box. At key type 0
        // nothing moves.
        keyboardUtil.setListener(object : KeyboardHelper.ConfirmListener {
            override fun onConfirm() {

                // 回退到上一个输入框
                val keyType = keyboardUtil.getKeyType()
                val canDelete = keyType > 1
                keyboardUtil.switchKeyboard(canDelete)

                if (keyType > 0) {

                    val index = keyType - 1
                    plateEdits[index].requestFocus()
                    plateEdits[index].setSelection(plateEdits[index].text.length)

                    plateEdits[keyType].setBackgroundResource(R.drawable.ry_charge_plate_normal_bg)
                    plateEdits[index].setBackgroundResource(R.drawable.ry_charge_plate_selected_bg)

                    keyboardUtil.setKeyType(index)
                    keyboardUtil.setEditText(plateEdits[index])
                }
            }
        })

        // The keyboard starts hidden; the first touch on a box shows it.
        keyboardUtil.hide()

        // Each watcher gets canDelete true because it only ever moves focus to index + 1, which is
        // at least 1. The province rule is applied only through the touch listener.
        plateEdits.forEachIndexed { index, editText ->

            // 省份不可删除
            val canDelete = index != 0

            //注册触屏事件
            editText.setOnTouchListener(PlateTouchListener(index, canDelete, plateEdits, keyboardUtil))
            //注册文字改变事件
            editText.addTextChangedListener(PlateTextWatcher(index, plateEdits, true, keyboardUtil))

        }

        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Full width and content height, centered on screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Attached to each box; it makes the touched box the helper's target and passes the box's
     * delete permission.
     */
    class PlateTouchListener(
        val index: Int,
        val canDelete: Boolean,
        val etList: List<EditText>,
        val keyboardUtil: KeyboardHelper
    ) :
        View.OnTouchListener {

        /**
         * Assumes exactly eight boxes. The box at index 7 uses the green background when selected,
         * and boxes 0 to 6 use the normal selected background.
         */
        fun highlightIndex(index: Int, plateEdits: List<EditText>) {

            plateEdits[0].setBackgroundResource(if (index == 0) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[1].setBackgroundResource(if (index == 1) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[2].setBackgroundResource(if (index == 2) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[3].setBackgroundResource(if (index == 3) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[4].setBackgroundResource(if (index == 4) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[5].setBackgroundResource(if (index == 5) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[6].setBackgroundResource(if (index == 6) R.drawable.ry_charge_plate_selected_bg else R.drawable.ry_charge_plate_normal_bg)
            plateEdits[7].setBackgroundResource(if (index == 7) R.drawable.ry_charge_plate_green_bg else R.drawable.ry_charge_plate_normal_bg)

        }


        /**
         * Returns false so the EditText still handles the touch itself; the cursor is then placed
         * at the end of the existing text.
         */
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {

            highlightIndex(index, etList)

            if (!keyboardUtil.isShowing()) {
                keyboardUtil.show()
            }
            // The cast relies on this listener being attached only to the EditTexts in plateEdits.
            var editText = view as EditText
            keyboardUtil.disableSystemKeyboard(editText)

            keyboardUtil.switchKeyboard(canDelete)
            keyboardUtil.setEditText(editText)
            keyboardUtil.setKeyType(index)
            editText.setSelection(editText.text.length)

            return false
        }
    }

    /**
     * Moves focus forward one box once the watched box has text.
     */
    class PlateTextWatcher(
        val index: Int,
        val edtList: List<EditText>,
        val canDelete: Boolean,
        val keyboardUtil: KeyboardHelper
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Clearing a box does not move focus back; stepping back is done only by the keyboard
            // confirm callback.
            if (s != null && s.isNotEmpty()) {

                // The last box has nothing after it. Typing in box 6, for example, moves focus to
                // box 7, which gets the green background because it is the last index.
                if (index < edtList.size - 1) {
                    edtList[index + 1].requestFocus()
                    edtList[index + 1].setSelection(edtList[index + 1].text.length)


                    edtList[index].setBackgroundResource(R.drawable.ry_charge_plate_normal_bg)
                    if(index + 1 == (edtList.size -1)){
                        edtList[index + 1].setBackgroundResource(R.drawable.ry_charge_plate_green_bg)
                    }else{
                        edtList[index + 1].setBackgroundResource(R.drawable.ry_charge_plate_selected_bg)
                    }

                    keyboardUtil.switchKeyboard(canDelete)
                    keyboardUtil.setEditText(edtList[index + 1])
                    keyboardUtil.setKeyType(index + 1)
                }
            }
        }
    }
}
