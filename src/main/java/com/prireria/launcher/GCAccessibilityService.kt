package com.prireria.launcher

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent

import com.prireria.uilibrary.components.dialog.ConfirmDialog

import app.tracing.Loggable
import app.tracing.Logger

class GCAccessibilityService : AccessibilityService(), Loggable {
  override fun onAccessibilityEvent(event: AccessibilityEvent) {
    trace()
    info(event.toString())
  }

  override fun onCreate() {
    super.onCreate()
    instance = this
  }

  override fun onDestroy() {
    instance = null
    super.onDestroy()
  }

  override fun onGesture(gestureId: Int): Boolean {
    trace()
    info(gestureId.toString())
    return super.onGesture(gestureId)
  }

  override fun onKeyEvent(event: KeyEvent): Boolean {
    trace()
    info(event.toString())
    return super.onKeyEvent(event)
  }

  override fun onServiceConnected() {
    trace()
    super.onServiceConnected()
  }

  override fun onInterrupt() {
    trace()
  }

  companion object {
    private var instance: GCAccessibilityService? = null
    protected val runningService: GCAccessibilityService? get() = instance

    private fun openAccessibilitySettings(context: Context, confirmAlertView: View) {
      Logger.trace(GCAccessibilityService::class.java)
      val accessibilityIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
      accessibilityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(accessibilityIntent)
    }

    fun checkAccessibilityPermission(context: Context) {
      Logger.trace(GCAccessibilityService::class.java)
      val accessEnabled = try {
        Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
      } catch (e: Settings.SettingNotFoundException) {
        Logger.errorWith(GCAccessibilityService::class.java, "", e)
        0
      }
      // Accessibility may be on for other services only; this one must be among those enabled.
      val thisService = ComponentName(context, GCAccessibilityService::class.java)
      val serviceEnabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        ?.split(':')?.any { ComponentName.unflattenFromString(it) == thisService } == true
      if (accessEnabled == 0 || !serviceEnabled) {
        ConfirmDialog(context).apply {
          dialogTitle = context.getString(R.string.accessibility_permit_dialog_title)
          dialogMessage = context.getText(R.string.accessibility_permit_dialog_content)
          cancelText = context.getString(R.string.accessibility_permit_dialog_negative_button)
          confirmText = context.getString(R.string.accessibility_permit_dialog_positive_button)
          confirmListener = View.OnClickListener { v: View -> openAccessibilitySettings(context, v) }
        }.show()
      } else {
        showRecents(context)
      }
    }

    fun startServiceIfNeeded(context: Context) {
      Logger.trace(GCAccessibilityService::class.java)
      if (runningService == null) {
        context.startService(Intent(context, GCAccessibilityService::class.java))
      }
    }

    fun showRecents(context: Context) {
      Logger.trace(GCAccessibilityService::class.java)
      if (runningService == null) {
        startServiceIfNeeded(context)
      } else {
        runningService!!.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)
      }
    }
  }
}
