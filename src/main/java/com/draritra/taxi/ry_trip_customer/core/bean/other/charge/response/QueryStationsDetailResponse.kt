/*
 * Holds one charging station's details as Gson parses them from JSON: location, hours, pictures,
 * billing rules, fast and slow connectors with idle and total counts, contact, parking, amenity
 * codes and ratings. All fields are mutable, and only stationLabel reads a JSON key cased
 * differently from its name.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps these defaults
 * for keys missing from the JSON. For example, a response without a "wcType" key leaves wcType at
 * -1, incrementType and lockType stay at 2, and mostEvaluateList stays null.
 */
class QueryStationsDetailResponse(
    var serviceId: String? = "",
    var stationName: String = "",
    var address: String = "",
    var distance: String = "",
    var stationLat: Double = 0.0,
    var stationLng: Double = 0.0,
    var busineHours: String = "",
    var pictures: ArrayList<String> = arrayListOf(),
    var nowChargeBusinessPolicy: BillingRules? = BillingRules(),
    var chargeBusinessPolicies: ArrayList<BillingRules> = arrayListOf(),
    var fastConnectorinfos: ArrayList<ConnectorInfo> = arrayListOf(),
    var slowConnectorinfos: ArrayList<ConnectorInfo> = arrayListOf(),
    var fastIdle : Int = 0,
    var fastTotal : Int = 0,
    var slowIdle : Int = 0,
    var slowTotal : Int = 0,
    var serviceName: String = "",
    var serviceTel: String = "",
    var parkFee : String = "",
    var parkTypeDisplay : String = "",
    var parkType : Int = 0,
    var incrementType : Int = 2,
    var incrementExplain : String = "",
    var discountDisplay : String? = "",
    @SerializedName("StationLabel")
    var stationLabel : String? = "",
    var lockType : Int = 2,
    var wcType : Int = -1,
    var loungeType : Int = -1,
    var rainshedType : Int = -1,
    var lightMealType : Int = -1,
    var shopType : Int = -1,
    var carWashType : Int = -1,
    var dutyNumType : Int = -1,
    var subPark : Int = -1,
    var avgScoring : Float = 0f,
    var totalEvaluate : String = "",
    var mostEvaluateList : ArrayList<EvaluateList>? = null
) : BaseEntity()
