/*
 * Holds a label and a link for the agreement list: url defaults to the build channel base plus a
 * fixed agreement page path, and getALabel wraps both into an HTML anchor.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import app.init.AppContext
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * describe：协议跳转msg
 */

class AgreementListMsgResponse(
    var msg: String = "《法律条款与隐私协议》",
    var url: String = (AppContext.getRepository().getChannelInfo().getBuildChannel() + "/web/agreement/agreementList.html?scopeGroup=0")
) : BaseEntity(), Serializable {

    fun getALabel(): String {
        return "<a href=\"${url}\">${msg}</a>"
    }

}
