/*
 * On BOOT_COMPLETED, schedules GlobalStatusService to start about five seconds later and then
 * roughly weekly, using an inexact repeating RTC_WAKEUP alarm. Any other action is ignored.
 */
package com.prireria.launcher.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prireria.analytics.GlobalStatusService;

import java.util.Calendar;

import app.tracing.Loggable;

public class OnBootAlarmReceiver extends BroadcastReceiver implements Loggable {

    @Override
    public void onReceive(Context context, Intent intent) {
        trace();
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Intent serviceIntent = new Intent(context, GlobalStatusService.class);
            // Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on every boot, so
            // setting the alarm again replaces the earlier schedule rather than adding a second
            // one.
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar calendar  = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.SECOND, 5);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY * 7, pendingIntent);
        }

    }
}
