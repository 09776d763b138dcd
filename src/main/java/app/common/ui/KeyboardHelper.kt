/*
 * Drives a custom KeyboardView that swaps between two XML layouts, province and abc, and writes
 * key presses into a bound EditText. The constructor installs the province layout and a key
 * listener. Key presses only change text after setEditText binds a field. Shift and mode-change
 * keys swap layouts. The cancel key deletes text before the cursor and then notifies the
 * ConfirmListener. Any other key replaces the whole field with one character. show, hide and
 * isShowing only touch visibility, and disableSystemKeyboard keeps the system input method away
 * from a field.
 */
package app.common.ui

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.briroria.ruyueuser.R

/**
 * @desc：keyboard helper, used to show and hide keyboard, and also set the monitor to send the input result
 */

class KeyboardHelper(private val activity: FragmentActivity, private val keyboardView: KeyboardView) {

    /**
     * Null until setEditText is called; while null, key edits are skipped by the safe calls, but
     * the cancel key still fires the listener.
     */
    private var editText: EditText? = null
    /**
     * Stored by setKeyType and returned by getKeyType; nothing in this class reads it otherwise.
     */
    private var keyType = 0
    private var listener: ConfirmListener? = null

    /**
     * Both layouts are inflated once here and reused on every switch, so switching never rebuilds
     * them.
     */
    private val provinceKeyboard: Keyboard = Keyboard(activity, R.xml.province)
    private val abcKeyboard: Keyboard = Keyboard(activity, R.xml.abc)

    init {
        keyboardView.run {
            keyboard = provinceKeyboard
            isEnabled = true
            isPreviewEnabled = false

            setOnKeyboardActionListener(object : KeyboardView.OnKeyboardActionListener {
                override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                    val editable = editText?.text
                    // Cursor position, 0 when no field is bound; only the cancel branch uses it.
                    val start = editText?.selectionStart ?: 0

                    when (primaryCode) {
                        Keyboard.KEYCODE_SHIFT -> {
                            //change to numbers and letters
                            switchKeyboard(true)
                        }

                        Keyboard.KEYCODE_MODE_CHANGE -> {
                            //Changed to the province keyboard
                            switchKeyboard(false)
                        }

                        Keyboard.KEYCODE_CANCEL -> {
                            // Removes text from the start up to the cursor, so "ABC" with the
                            // cursor at 2 leaves "C".
                            editable?.delete(0, start)

                            listener?.onConfirm()
                        }

                        else -> {
                            // Clearing before the insert means the field holds at most one
                            // character: pressing A and then B leaves just "B".
                            editText?.text?.clear()

                            // The key code is used as a UTF-16 char code, so 65 becomes "A".
                            val code = primaryCode.toChar().toString()
                            editable?.insert(0, code)
                        }
                    }
                }

                // The remaining callbacks are required by the interface and do nothing.
                override fun onPress(primaryCode: Int) {}

                override fun onRelease(primaryCode: Int) {}

                override fun onText(text: CharSequence?) {}

                override fun swipeDown() {}

                override fun swipeLeft() {}

                override fun swipeRight() {}

                override fun swipeUp() {}
            })

        }
    }

    /**
     * switch of keyboard
     */
    fun switchKeyboard(isNumber: Boolean) {
        // true selects the abc layout, and false returns to the province layout.
        if (isNumber) {
            keyboardView.keyboard = abcKeyboard
        } else {
            keyboardView.keyboard = provinceKeyboard
        }
    }

    fun getKeyType(): Int {
        return keyType
    }

    fun hide() {
        if (keyboardView.visibility == View.VISIBLE) {
            // INVISIBLE keeps the view's layout space, and show treats both INVISIBLE and GONE as
            // hidden.
            keyboardView.visibility = View.INVISIBLE
        }
    }

    fun disableSystemKeyboard(editText: EditText) {
        // Hiding the window's soft input and setting TYPE_NULL on the field leave the custom
        // keyboard as the only way to type into it.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        editText.inputType = InputType.TYPE_NULL
    }

    fun isShowing(): Boolean {
        return keyboardView.visibility == View.VISIBLE
    }

    fun setListener(listener: ConfirmListener?) {
        this.listener = listener
    }

    /**
     * Fired after the cancel key's delete, whether or not a field is bound.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    fun setEditText(editText: EditText) {
        this.editText = editText
    }

    fun setKeyType(keyType: Int) {
        this.keyType = keyType
    }

    fun show() {
        val visibility = keyboardView.visibility
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            keyboardView.visibility = View.VISIBLE
        }
    }
}
