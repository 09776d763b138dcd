/*
 * Binds the charter order content block: start and end addresses, departure time, day count,
 * product type, via stops and the transfer checkbox. Each tap is forwarded to a
 * CharterOrderPresenter, which sends results back through the CharterPositionView callbacks that
 * write to the bound views. Via rows report their index back for removal or selection. initView
 * must run before showPositions, because viaAdapter is only assigned there.
 */
package app.charter.ui.order.confirm

import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterLayoutContentBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter.InternalViaAdapter
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.ruyueuser.R
import app.charter.content.presenter.CharterOrderPresenter
import app.charter.info.view.CharterCarListView
import app.charter.info.view.CharterPositionView
import app.mvp.listener.ClickListener
import app.common.ui.PickerHelper
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext

//包车订单内容信息
class CharterContentView(
    control: ActivityContext,
    private val binding: RyCharterLayoutContentBinding
) : ButterKnifeBaseView<CharterCarListView>(control), CharterPositionView {

    /**
     * The day picker stays null until showPositionNames supplies the day options, so tapping the
     * days field before then does nothing.
     */
    private var dayPicker: OptionsPickerView<String>? = null
    private lateinit var viaAdapter: InternalViaAdapter

    override fun createView(): CharterOrderPresenter {
        return CharterOrderPresenter(hostControl, this)
    }

    override fun initView(root: View) {
        binding.ryLlStartAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onChooseGetOn()
            }
        })
        binding.ryLlEndAddress.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onChooseGetOff()
            }
        })
        binding.ryLlStartTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onChooseDepartureTime()
            }
        })
        // A tap on the end-address text asks the presenter to reuse the pick-up point as the
        // drop-off point.
        binding.ryTvEndTime.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onUseGetOnAsGetOff()
            }
        })
        binding.ryTvDays.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                dayPicker?.show()
            }
        })
        // The product type row starts a car list query instead of opening a local picker.
        binding.ryLlProductType.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onQueryCarList()
            }
        })

        binding.ryLlAddVia.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.onAddVia()
            }
        })
        binding.ryRvVia.layoutManager = RyLinearLayoutManager(activityContext)
        viaAdapter = InternalViaAdapter(activityContext, ArrayList())
        viaAdapter.setOnItemChildClickListener { adapter, view, position ->
            onViaItemChildClick(adapter, view, position)
        }
        viaAdapter.setOnItemClickListener { adapter, view, position ->
            onViaItemClick(adapter, view, position)
        }
        binding.ryRvVia.adapter = viaAdapter
        // Checkbox changes go straight to setCarListLoading, whether the user tapped the box or
        // code changed it.
        binding.ryCbTransfer.setOnCheckedChangeListener { buttonView, isChecked ->
            onTransferChecked(buttonView, isChecked)
        }
    }

    /**
     * Only the delete icon is handled here; other child views in a via row are ignored.
     */
    private fun onViaItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ry_iv_delete) {
            presenter.onRemoveVia(position)
        }
    }

    private fun onViaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        presenter.onItemClick(position)
    }

    private fun onTransferChecked(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setCarListLoading(isChecked)
    }

    override fun showBusinessOrder(visible:Boolean) {
        binding.ryTvTimeTip.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Setting a different state here fires the listener set in initView, which passes the new
     * state on to setCarListLoading.
     */
    override fun setTransferChecked(visible:Boolean) {
        binding.ryCbTransfer.isChecked = visible
    }

    override fun showCity(city: String?) {
        binding.ryTvProductType.text = city
    }

    override fun showPositions(viaPositions: ArrayList<PositionInfo>) {
        // The add-stop row is hidden once five stops exist: with 4 stops it stays visible, and
        // with 5 it is hidden.
        binding.ryLlAddVia.visibility = if (viaPositions.size < 5) View.VISIBLE else View.GONE
        viaAdapter.setList(viaPositions)
    }

    override fun showTransfer(visible:Boolean) {
        binding.ryCbTransfer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showDays(dayCount: String?) {
        binding.ryTvDays.text = dayCount
    }

    /**
     * The day picker is rebuilt on every call and replaces any earlier one. It is only opened from
     * the days field.
     */
    override fun showPositionNames(days: ArrayList<String>) {
        dayPicker = PickerHelper.createOptionsPicker(
            activityContext,
            "包车天（次）数", object : PickerHelper.OptionClickCallback {
                override fun onItemClick(position: Int) {
                    presenter.onDaysSelected(position)
                }
            })
        dayPicker?.setPicker(days)
    }

    override fun showDepartureTime(time: String?) {
        binding.ryTvStartTime.text = time
    }

    /**
     * The drop-off address is written to ryTvEndTime, the same view whose tap calls
     * onUseGetOnAsGetOff.
     */
    override fun showGetOffAddress(address: String?) {
        binding.ryTvEndTime.text = address

    }

    /**
     * The pick-up address is written to ryTvHours.
     */
    override fun showGetOnAddress(address: String?) {
        binding.ryTvHours.text = address
    }

}
