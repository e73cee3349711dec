package com.prireria.launcher

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prireria.analytics.GlobalStatusService

import app.service.RemotePackageService
import app.service.ServiceBinder
import commandapi.CommandHandler

import command.CommandFactory

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar

import kotlin.reflect.KClass

import app.tracing.Logger

import setup.AppSetup

import startup.StartupInitializer

class LauncherApplication : Application() {
    var currentActivity : KClass<out Activity>? = null

    override fun onCreate() {
        super.onCreate()

        AppSetup.initialize(this, false)
        Logger.createInstance(packageName)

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
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Connect to backend service and get DeviceId from SystemUtilities
                val serviceBinder = ServiceBinder(this@LauncherApplication)
                val deviceId = serviceBinder.use {
                    val binderResult = CompletableDeferred<IBinder?>()
                    val serviceConnection = ServiceBinder.ConnectionListener { binder -> binderResult.complete(binder) }
                    val systemUtilities = if (ServiceBinder.BindingActions.bindAction(serviceBinder.context, serviceConnection)) {
                        val binder = binderResult.await()
                        if (binder != null) {
                            serviceBinder.connections.add(serviceConnection)
                            val coreService = CommandHandler.Stub.asInterface(binder)
                            if (coreService != null) {
                                // make cast based on type from CommandFactory...
                                CommandFactory.factory(RemotePackageService::class, coreService) as RemotePackageService
                            } else null
                        } else null
                    } else null

                    if (systemUtilities == null) {
                        Logger.error(LauncherApplication::class.java, "Unable to connect to core service")
                    }
                    systemUtilities?.getImei()
                }
                if (deviceId == null) {
                    Logger.warn(LauncherApplication::class.java, "Failed to get SystemUtilities, can't set crashlytics user id")
                } else {
                    FirebaseCrashlytics.getInstance().setUserId(deviceId)  // sets user ID for crashlytics
                }
            } catch (e: Exception) {
                Logger.errorWith(LauncherApplication::class.java, "Failed to set IMEI as crashlytics user id", e)
            }
        }



}
