/*
 * Shows a question list for a chosen consulting category inside a pull-to-refresh layout and
 * forwards each user action to its presenter. The list adapter is created in removeItem, not in
 * initView. removeItem stores the category index, rebuilds the adapter with it, and toggles the
 * input field, class filter and consulting button. showQuestions therefore needs removeItem to
 * have run first. Refresh, load-more, text edits, filter taps and button taps each call one
 * presenter method, and the presenter answers through showTitle, showQuestions and clearList.
 */
package app.internal.fragment.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.internal.orderlist.ConsultingPresenter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.ui.internal.view.InternalSelectView
import app.ui.internal.view.QuestionView
import app.mvp.listener.ClickListener

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentConsultingServiceBinding
import com.draritra.taxi.ry_trip_customer.show.common.manager.RyLinearLayoutManager
import com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter.InternalConsultingServiceAdapter
import com.briroria.ruyueuser.R

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ConsultingServiceView : ButterKnifeBaseView<InternalSelectView>, QuestionView {

    private val binding:RyInternalFragmentConsultingServiceBinding
    private lateinit var mAdapter:InternalConsultingServiceAdapter
    private var serviceType = 0

    constructor(control:ActivityContext, binding: RyInternalFragmentConsultingServiceBinding):super(control) {
        this.binding = binding
    }

    /**
     * Each call discards the old adapter and its items, so the list stays empty until the next
     * showQuestions. For position 1, the input field and class filter appear. For position 3, the
     * consulting button hides. For 0 or 2, only the button shows.
     */
    override fun removeItem(position: Int) {
        serviceType = position
        binding.ryIncludeList.recyclerView.layoutManager = RyLinearLayoutManager(context)
        mAdapter = InternalConsultingServiceAdapter(ArrayList(), position)
        mAdapter.setOnItemClickListener {
                // This lambda's position is the tapped row and shadows the method argument, so the
                // presenter receives the row index, not the category.
                adapter, view, position ->
            presenter.onItemClick(position)
        }
        binding.ryIncludeList.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.ry_none_data)
        mAdapter.isUseEmpty = false
        binding.ryEdtInputQuestion.visibility = if(position == 1) View.VISIBLE else View.GONE
        binding.ryTvClassFilter.visibility = if(position == 1 )View.VISIBLE else View.GONE
        binding.ryBtnToConsultingService.visibility = if(position == 3) View.GONE else View.VISIBLE
    }

    override fun showTitle(string: String) {
        binding.ryTvClassFilter.text = string
    }

    override fun clearList() {
        // Marks the list as having no further pages, so pull-up loading stops until the refresh
        // layout is reset.
        binding.ryIncludeList.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun showQuestions(list: ArrayList<QuestionInfo>) {
        // The empty layout is enabled on every result, so an empty list shows it. Both spinners
        // are then finished, whichever gesture started the request.
        mAdapter.isUseEmpty = true
        mAdapter.setList(list)

        binding.ryIncludeList.refreshLayout.finishRefresh()
        binding.ryIncludeList.refreshLayout.finishLoadMore()
    }

    override fun initView(root: View) {
        binding.ryIncludeList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.hideLoading()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.dismissDialog()
            }

        })

        binding.ryEdtInputQuestion.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires after every edit, keystrokes included, and sends the whole current text to the
            // presenter.
            override fun afterTextChanged(s: Editable?) {
                presenter.showToast(s.toString())
            }

        })

        binding.ryTvClassFilter.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.refreshList()
            }
        })

        binding.ryBtnToConsultingService.setOnClickListener(object : ClickListener(){
            override fun onViewClick(v: View?) {
                presenter.showEmpty()
            }
        })
    }

    /**
     * Builds the presenter from the host context and this view. The listeners in initView call
     * into it.
     */
    override fun createView(): ConsultingPresenter = ConsultingPresenter(hostControl, this)


}
