/*
 * Shows a charging station's picture list. The list comes from the intent that createIntent
 * builds, which the detail screen uses when its station has pictures. onViewCreated loads the list
 * and shows it all; onItemClick shows the same list focused on the tapped index.
 */
package app.charge.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.charge.billing.contract.PlateSelectPresenter
import app.charge.billing.contract.TagListView
import app.mvp.base.WaitDialogView
import app.mvp.context.ActivityContext
import app.mvp.presenter.ContentPresenter
import com.draritra.taxi.ry_trip_customer.show.impl.charge.ChargeStationEnvironmentActivity

/**
 * 充电站环境presenter
 */
class ChargeStationEnvironmentPresenter(control: ActivityContext, view: WaitDialogView<*>) : ContentPresenter<TagListView>(control, view), PlateSelectPresenter {
    /**
     * Empty until onViewCreated replaces it with the list from the intent.
     */
    private var pictures: java.util.ArrayList<String> = java.util.ArrayList()

    override fun onViewCreated(state: Bundle?, view: View?) {
        super.onViewCreated(state, view)
        // The intent must carry this extra, since the cast to a non-null list throws when it is
        // missing.
        pictures = (getContext() as Activity).intent.getStringArrayListExtra(ENVIRONMENT_PICTURES) as ArrayList<String>
        getView().showTags(pictures)
    }

    override fun onItemClick(index: Int) {
        // Passes the full list plus the tapped index, so the view can open at that picture.
        getView().showTagsWithIndex(pictures, index)
    }

   companion object{
       const val ENVIRONMENT_PICTURES = "KEY_PIC_LIST"

       //获取启动页面的intent
       fun createIntent(context: Context?, pictures: ArrayList<String>): Intent {
           val intent = Intent(context, ChargeStationEnvironmentActivity::class.java)
           // Stored under the key that onViewCreated reads back.
           intent.putExtra(ENVIRONMENT_PICTURES, pictures)
           return intent
       }
   }

}
