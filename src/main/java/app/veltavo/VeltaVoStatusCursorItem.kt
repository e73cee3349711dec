package app.veltavo

/**
 * Data class representing a row of phone setup data.
 *
 * @property status Status of phone setup. Possible values are represented by [VeltaVoResult] subclasses.
 * @property code Status code of the setup request.
 * @property mdn MDN of the current setup request.
 * @property imei IMEI number of the current setup request.
 * @property hasFivestarSubscription Whether the user has a subscription to fivestar services.
 */

data class VeltaVoStatusCursorItem(
    val status: String,
    val code: Int?,
    val mdn: String?,
    val imei: String?,
    val hasFivestarSubscription: Boolean
)
