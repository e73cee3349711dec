package com.cydatia.core.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.TelephonyManager
import commandapi.CommandHandler
import org.json.JSONObject

/**
 * Stand-in for the device's core service (com.cydatia.core/.service.CommandService), another
 * program on the phone that is not part of this project. It answers the JSON commands the launcher
 * sends: getImei with the IMEI that TelephonyManager reports, grantRuntimePermissions by noting the
 * package. Any other command is refused.
 */
class CommandService : Service() {
    /** Packages that asked for their runtime permissions, in order. */
    val grantedPackages = mutableListOf<String>()

    private val binder = object : CommandHandler.Stub() {
        override fun execute(json: String): String {
            val command = JSONObject(json)
            return when (command.optString("command")) {
                "getImei" -> reply(true, (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).imei)
                "grantRuntimePermissions" -> {
                    grantedPackages.add(command.getString("packageName"))
                    reply(true, null)
                }
                else -> reply(false, null)
            }
        }
    }

    private fun reply(success: Boolean, value: String?): String =
        JSONObject().put("success", success).put("value", value ?: JSONObject.NULL).toString()

    override fun onBind(intent: Intent?): IBinder = binder
}
