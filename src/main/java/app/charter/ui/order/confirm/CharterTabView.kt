/*
 * Shows a two-tab bar (personal and official) and an action button for a charter screen. Clicks
 * are only forwarded to the CharterListPresenter from createView. The highlighted tab and the
 * bar's visibility change only when switchTab or setSwitchChecked is called. A CharterContentView
 * for the content sub-layout is registered with the presenter dispatcher at construction.
 */
package app.charter.ui.order.confirm

import android.view.View
import app.mvp.base.ButterKnifeBaseView
import app.charter.info.view.CharterLoadingView
import app.charter.info.view.CharterSwitchView
import app.charter.content.presenter.CharterListPresenter
import app.mvp.listener.ClickListener
import app.mvp.context.ActivityContext
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityCharterBinding
import com.briroria.ruyueuser.R

class CharterTabView(
    control: ActivityContext,
    val binding: RyCharterActivityCharterBinding
) : ButterKnifeBaseView<CharterLoadingView>(control), CharterSwitchView {

    init {
        presenterDispatcher.addPresenter(CharterContentView(this, binding.ryLayoutContent))
    }

    override fun createView(): CharterListPresenter {
        return CharterListPresenter(hostControl, this)
    }

    /**
     * Type 1 highlights the personal tab and type 2 the official tab. For example, type 2 gives
     * personal no background, a hidden line and the plain text colour, while official gets the
     * selected shape, a visible line and the highlight colour. Any other value leaves both tabs
     * unselected.
     */
    override fun switchTab(type: Int) {
        // Resource id 0 clears the background instead of loading a drawable.
        binding.ryLlPersonal.setBackgroundResource(if (type == 1) R.drawable.ry_shape_charter_tab_selected else 0)
        binding.ryLinePersonal.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.ryTvPersonal.setTextColor(
            if (type == 1) activityContext.resources.getColor(
                R.color.ry_color_2672D1_ff
            ) else activityContext.resources.getColor(R.color.ry_color_ffffff_ff)
        )

        binding.ryLlOfficial.setBackgroundResource(if (type == 2) R.drawable.ry_shape_charter_tab_selected else 0)
        binding.ryLineOfficial.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.ryTvOfficial.setTextColor(
            if (type == 2) activityContext.resources.getColor(
                R.color.ry_color_2672D1_ff
            ) else activityContext.resources.getColor(R.color.ry_color_ffffff_ff)
        )

    }

    override fun setSwitchChecked(checked: Boolean) {
        // Shows or hides the whole tab bar; the selected tab state is kept while it is hidden.
        binding.ryLlTab.visibility = if (checked) View.VISIBLE else View.GONE
    }

    /**
     * 初始化视图
     */
    override fun initView(root: View) {
        // Tapping a tab does not change its look here; the presenter has to answer with switchTab.
        binding.ryLlPersonal.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onPersonalTabClick()
            }
        })
        binding.ryLlOfficial.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onOfficialTabClick()
            }

        })
        binding.ryBtnAction.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onActionClick()
            }

        })
    }
}
