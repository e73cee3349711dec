/*
 * On Android 12 and later, passes each call-state change straight to the launcher activity's
 * urgent-button toggle.
 */
package com.prireria.launcher.home

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class CallStateCallback(private val activity: LauncherActivity) : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) = activity.setUrgentButtonEnabled(state)
}
