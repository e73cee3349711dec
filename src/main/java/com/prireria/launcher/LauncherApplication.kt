package com.prireria.launcher

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.IBinder

import applog.AppLog

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prireria.analytics.GlobalStatusService

import coreclient.CoreContext
import coreclient.CoreService
import coreclient.SystemUtilities

import command.CommandFactory

import coroutines.CompletableDeferred
import eventloop.CoroutineScope
import coroutines.Dispatchers
import coroutines.launch

import java.util.Calendar

import kotlin.reflect.KClass

import logging.Logger

import setup.AppSetup

import startup.StartupInitializer

class LauncherApplication : Application() {
    var currentActivity : KClass<out Activity>? = null

    override fun onCreate() {
        super.onCreate()

        AppSetup.initialize(this, false)
        Logger.initialize(packageName)

        StartupInitializer.initialize(this)

        val alarmMgr = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val gcServiceIntent = Intent(this, GlobalStatusService::class.java)
        val alarmIntent: PendingIntent = PendingIntent.getService(this, 0, gcServiceIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.SECOND, 5)
        }
        alarmMgr.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY * 7, //Once a week
                alarmIntent)

        setFirebaseCrashlyticsUserId()
    }


    private fun setFirebaseCrashlyticsUserId() =
        CoroutineScope(Dispatchers.a()).launch {
            try {
                // Connect to backend service and get DeviceId from SystemUtilities
                val coreContext = CoreContext(this@LauncherApplication)
                val deviceId = coreContext.use {
                    val binderResult = CompletableDeferred<IBinder?>()
                    val serviceConnection = CoreContext.Connection { binder -> binderResult.complete(binder) }
                    val systemUtilities = if (CoreContext.ServiceBinder.getInstance().bind(coreContext.context, serviceConnection)) {
                        val binder = binderResult.await()
                        if (binder != null) {
                            coreContext.connections.add(serviceConnection)
                            val coreService = CoreService.Stub.asInterface(binder)
                            if (coreService != null) {
                                // make cast based on type from CommandFactory...
                                CommandFactory.getInstance()
                                    .get(SystemUtilities::class, coreService) as SystemUtilities
                            } else null
                        } else null
                    } else null

                    if (systemUtilities == null) {
                        AppLog.error("Unable to connect to core service")
                    }
                    systemUtilities?.getDeviceId()
                }
                if (deviceId == null) {
                    AppLog.warning("Failed to get SystemUtilities, can't set crashlytics user id")
                } else {
                    FirebaseCrashlytics.getInstance().setUserId(deviceId)  // sets user ID for crashlytics
                }
            } catch (e: Exception) {
                AppLog.exception(e, "Failed to set IMEI as crashlytics user id")
            }
        }



}
