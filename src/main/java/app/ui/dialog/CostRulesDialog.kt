/*
 * Shows fare rules as a bottom sheet with one tab per rule. Picking a tab renders that rule's HTML
 * both in a text view and in a web view. showRules rebuilds the tabs from a list, shows the first
 * rule and then listens for tab changes. enableTaxiStyle must be called before showRules, because
 * the tab text colours are chosen while the buttons are built.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import android.view.Window
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response.CostRulesResponse
import com.draritra.taxi.ry_trip_customer.show.common.RyBridgeWebView
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class CostRulesDialog(context: Context) : Dialog(context, R.style.ry_dialog_style) {

    private var rulesGroup: RadioGroup;

    private var contentText: AppCompatTextView;
    private var contentWeb: RyBridgeWebView;

    var useTaxiColors = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.ry_dialog_taxi_cost_rules)
        rulesGroup = findViewById(R.id.ry_rg_rules)
        contentText = findViewById(R.id.ry_tv_content)
        contentWeb = findViewById(R.id.ry_dialog_taxi_cost_rules_web)
        // textZoom is a percentage, so the web view draws text at three times its normal size.
        contentWeb.settings.textZoom = 300;
        setupWindow()
    }


    fun enableTaxiStyle() {
        useTaxiColors = true
    }


    fun showRules(dataSource: ArrayList<CostRulesResponse>) {
        // The listener is removed first because clearCheck reports a change with id -1, and
        // onRuleSelected would use that as a list index.
        rulesGroup.setOnCheckedChangeListener(null)
        rulesGroup.clearCheck()
        rulesGroup.removeAllViews()
        addRuleButtons(dataSource);
        // With an empty list no tabs are added and both views keep their previous content.
        // Otherwise rule 0 is shown directly, because its button was checked while no listener was
        // attached.
        if (dataSource.size>0) {
            contentText.text =
                HtmlCompat.fromHtml(dataSource[0].content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The HTML is passed base64-encoded with the base64 encoding argument, so characters
            // such as # and % are not read as URL syntax by loadData.
            contentWeb.loadData(Base64.encodeToString(dataSource[0].content.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
        }
        rulesGroup.setOnCheckedChangeListener { group, checkedId ->
            onRuleSelected(dataSource, group, checkedId)
        }
        if (isShowing){
            dismiss()
        }
        show()
    }

    // Radio button ids are the rule indices, so checkedId indexes the list directly
    private fun onRuleSelected(dataSource: ArrayList<CostRulesResponse>, group: RadioGroup?, checkedId: Int) {
            contentText.text =
                HtmlCompat.fromHtml(dataSource[checkedId].content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            contentWeb.loadData(Base64.encodeToString(dataSource[checkedId].content.toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
    }

    private fun addRuleButtons(dataSource: ArrayList<CostRulesResponse>) {
        dataSource.forEachIndexed{index,it->
            val rb = RadioButton(context)
            // Width 0 with weight 1 splits the row evenly, so three rules give each tab a third of
            // it.
            val lp = RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT)
            lp.weight = 1f;
            rb.gravity = Gravity.CENTER
            rb.setBackgroundResource(R.drawable.ry_order_rb_selector)
            // Colour state lists are applied only on API 23 and later; older versions keep the
            // default text colour.
            if (Build.VERSION.SDK_INT >= 23) {
                rb.setTextColor(
                    context.resources.getColorStateList(
                        if (useTaxiColors) R.color.ry_cost_rules_rb_text_selector_taxi else R.color.ry_cost_rules_rb_text_selector,
                        null
                    )
                )
            }
            rb.setButtonDrawable(null)
            rb.textSize = 16f;
            rb.id = index;
            rb.isChecked = index == 0
            rb.text = it.name
            rulesGroup.addView(rb, lp)
        }
    }

    fun setupWindow() {
        val win = window
        if (!NullPointUtils.isEmpty(win)) {
            val lp = win!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.alpha = 1.0f
            lp.gravity = Gravity.BOTTOM
            win.attributes = lp
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
