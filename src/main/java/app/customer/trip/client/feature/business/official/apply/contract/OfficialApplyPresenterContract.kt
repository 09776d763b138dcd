package app.customer.trip.client.feature.business.official.apply.contract

import app.trip.order.view.RideOrderEventView

/**
 * The official application page's contract under the name its view imports: the same interface
 * as RideOrderEventView, which its activity casts the presenter to.
 */
typealias OfficialApplyPresenterContract = RideOrderEventView
