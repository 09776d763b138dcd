/*
 * Request class for the "ServiceContract" command on RyCarPassengerSoftRequest, typed Any?.
 */
package app.net.contract

import app.net.request.RyCarPassengerSoftRequest

class ServiceContractCall : RyCarPassengerSoftRequest<Any?>() {

    override fun getCmd() = "ServiceContract"
}
