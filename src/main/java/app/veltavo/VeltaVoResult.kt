package app.veltavo

/**
 * Sealed class representing possible results of the phone setup.
 *
 * @property code status code of the setup, 0 unless given
 * @property mdn mdn of the current setup request
 * @property imei imei number of the current setup request
 * @property hasFivestarSubscription whether the user has a subscription to fivestar services
 */
sealed class VeltaVoResult(
    private val code: Int? = 0,
    private val mdn: String? = null,
    private val imei: String? = null,
    open val hasFivestarSubscription: Boolean = false
) {
    /**
     * The phone setup has started. No results yet.
     */
    object Started : VeltaVoResult()

    /**
     * Phone setup is paused on the SIM card.
     */
    object PausedSim: VeltaVoResult()

    /**
     * Phone setup is paused on the mobile network.
     */
    object PausedNetwork: VeltaVoResult()

    /**
     * Phone setup has succeeded.
     */
    data class Success(val mdn: String?, val imei: String?,
                       override val hasFivestarSubscription: Boolean): VeltaVoResult()

    /**
     * Phone setup has failed.
     *
     * @property code status code of the failure.
     * @property mdn mdn of the current setup request
     * @property imei imei number of the current setup request
     */
    data class Failed(
        val code: Int?,
        val mdn: String?,
        val imei: String?) : VeltaVoResult()
}
