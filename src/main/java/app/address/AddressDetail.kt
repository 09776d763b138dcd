/*
 * Mutable data class holding latitude, longitude, address text, city id and name, and
 * driverGoType; its toString prints the label "Address(" rather than the class name.
 */
package app.address

data class AddressDetail(
        var addrLat: Double,
        var addrLng: Double,
        var address: String,
        var cityId: String,
        var cityName: String,
        var driverGoType: Int
) {
    override fun toString(): String {
        return "Address(addrLat=$addrLat, addrLng=$addrLng, address=$address, cityId=$cityId, cityName=$cityName, driverGoType=$driverGoType)"
    }
}
