/*
 * Immutable data class for one notification record; of its seven fields only Annex may be null.
 */
package app.notify

data class NotifyEntity(
    val NotifyIdStr: String,
    val NotifyContent: String,
    val NotifyType: Int,
    val NotifyTypeDisplay: String,
    val StatusDisplay: String,
    val NotifyId: Long,
    val Annex: String?
)
