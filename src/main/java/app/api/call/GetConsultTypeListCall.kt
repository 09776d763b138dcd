/*
 * Soft-side request typed with Any whose getCmd returns "GetConsultTypeList".
 */
package app.api.call

import app.net.request.RyCarPassengerSoftRequest

class GetConsultTypeListCall :
        RyCarPassengerSoftRequest<Any>() {
    override fun getCmd(): String {
        return "GetConsultTypeList"
    }
}
