/*
 * Measures a screen-on session and reports it as one SessionStats record. A receiver registered in
 * onCreate stores the session start in shared preferences on SCREEN_ON and resets completedCount
 * to 1; on SCREEN_OFF it reads that start back, takes the current time as the end and binds to up
 * to three tracker services in other packages. Each connection callback stores its figure in a
 * field, unbinds and stops the tracker, and calls saveSessionIfComplete, which logs the session
 * once the count reaches four and clears the stored start once the session is logged or any
 * tracker failed. The receiver and the callbacks share these fields and all run on the main
 * thread.
 */
package com.prireria.analytics;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import app.analytics.AnalyticsLogger;

import app.drawer.aidl.AppDrawerTracker;

import callhistory.ICallHistoryTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.tracing.Loggable;

import messaging.IMessagingTracker;

/**
 * This Service will be binded to UserSession Service implementations available
 * on differentt app modules to get information about specific user interactions on every application
 */
public class UserSessionService extends Service implements Loggable, AnalyticsLogger {

    /**
     * Inner (non-static) so it can reset the outer service's counters and call bindTrackerServices
     * directly.
     */
    public class ScreenStateChangedReceiver extends BroadcastReceiver implements Loggable {

        @Override
        public void onReceive(Context context, Intent intent) {
            trace();
            // The filters registered in onCreate admit only these two actions; any other action
            // would fall through both branches with no effect.
            if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                info("sessions finished...");
                bindTrackerServices();
            }
            else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                info("session started...");
                // Starts at 1 rather than 0 so that the three trackers bring it to exactly 4, the
                // value saveSessionIfComplete waits for; for example one tracker answered, one not
                // installed and one answered gives 1+1+1+1 = 4.
                completedCount = 1;
                // Clears a failure left from the previous session so it cannot clear the new start
                // time early.
                failed = false;
                long startTime = Calendar.getInstance().getTimeInMillis();
                SharedPreferences sharedPreferences = context.getSharedPreferences("sessions_key", MODE_PRIVATE);
                // commit writes synchronously, so the start time is stored before the next
                // SCREEN_OFF reads it back in bindTrackerServices.
                sharedPreferences.edit().putLong("start_time", startTime).commit();
            }
        }
    }

    /**
     * Local Intent references holders
     */
    private Intent messagingIntent;
    /**
     * Assigned only when the matching package is enabled, and passed again to stopService by that
     * tracker's connection.
     */
    private Intent appDrawerIntent;
    private Intent callHistoryIntent;

    /**
     * ScreenStateChangedReceiver used to update internal states depending on Screen State SCREEN_OFF/SCREEN_ON
     */
    private ScreenStateChangedReceiver screenReceiver;

    /**
     * AIDL Interfaces references holders
     */
    private IMessagingTracker messagingService;
    private AppDrawerTracker appDrawerService;
    private ICallHistoryTracker callHistoryService;

    /**
     * Local states and data holders
     */
    private long sessionStartTime;
    /**
     * Both times are set in bindTrackerServices before any bind and passed to the call-history
     * tracker as the window to measure.
     */
    private long sessionEndTime;

    /**
     * Set by any tracker's RemoteException and cleared only on SCREEN_ON; while it is true, each
     * saveSessionIfComplete call clears the stored start time.
     */
    private boolean failed;
    /**
     * Counts 1 for the session itself plus one per tracker that answered or was skipped; 4 means
     * complete. A failed tracker does not add to it, so a failure keeps the session from being
     * logged.
     */
    private byte completedCount;

    private int sentMessageCount;
    /**
     * May still be null when saveSessionIfComplete runs, which then passes an empty list instead.
     */
    private List<String> appNames;
    private long callDuration;

    /**
     * ServiceConnection implementations to manage common cleaning operations once AIDL is launched
     */
    private ServiceConnection messagingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trace();
            try {
                info("messaging: AIDL interface connected");
                messagingService = IMessagingTracker.Stub.asInterface(service);
                // A RemoteException here skips the increment below and sets failed instead, so the
                // session is not logged but its start time is cleared.
                sentMessageCount = messagingService.sentMessageCount();
                // Each tracker is used for one call per session; the next SCREEN_OFF builds a new
                // intent and binds again.
                unbindService(messagingConnection);
                stopService(messagingIntent);
                completedCount++;
                saveSessionIfComplete();
            } catch (RemoteException e) {
                error(e.getMessage());
                failed = true;
                unbindService(messagingConnection);
                saveSessionIfComplete();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private ServiceConnection appDrawerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trace();
            try {
                info("app-drawer: AIDL interface connected");
                appDrawerService = AppDrawerTracker.Stub.asInterface(service);
                // The recent app names come back as a List over AIDL.
                appNames = appDrawerService.getRecentApps();
                unbindService(appDrawerConnection);
                stopService(appDrawerIntent);
                completedCount++;
                saveSessionIfComplete();
            } catch (RemoteException e) {
                error(e.getMessage());
                failed = true;
                unbindService(appDrawerConnection);
                saveSessionIfComplete();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private ServiceConnection callHistoryConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            trace();
            try {
                info("call-history: AIDL interface connected");
                callHistoryService = ICallHistoryTracker.Stub.asInterface(service);
                // The tracker is asked for call time inside the session window read and computed
                // in bindTrackerServices.
                callDuration = callHistoryService.callDuration(sessionStartTime, sessionEndTime);
                unbindService(callHistoryConnection);
                stopService(callHistoryIntent);
                completedCount++;
                saveSessionIfComplete();
            } catch (RemoteException e) {
                error(e.getMessage());
                failed = true;
                unbindService(callHistoryConnection);
                saveSessionIfComplete();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service works only through its screen receiver.
        return null;
    }

    /**
     * Method to bind all the aidl services, it will retrieve number of outgoingMessages send by user.
     * Apps installed, call time duration, etc... Only if the start and end time are available
     * after both times are set it binds the differents services through AIDL interfaces to recollect all
     * the information
     */
    private void bindTrackerServices() {
        trace();

        SharedPreferences sharedPreferences = getSharedPreferences("sessions_key", MODE_PRIVATE);

        // -1 means no start is stored: either SCREEN_ON has not fired since the last save, or a
        // failure cleared it.
        sessionStartTime = sharedPreferences.getLong("start_time", -1);
        sessionEndTime = Calendar.getInstance().getTimeInMillis();

        if(sessionStartTime > -1 && sessionEndTime > -1) {
            // A start later than now, as after the clock moves back, ends here without binding
            // anything or clearing the stored start.
            if(sessionStartTime > sessionEndTime) {
                error("start time cannot be greater than end time, doing nothing.");
            } else {
                info("binding AIDL services");
                // Each missing or disabled tracker counts as answered at once; for example with
                // call history absent the count goes from 1 to 2 here, and the two callbacks later
                // bring it to 4.
                if(isPackageEnabled("com.prireria.messaging")) {
                    messagingIntent = new Intent();
                    messagingIntent.setComponent(new ComponentName("com.prireria.messaging", "com.prireria.messaging.MessagingSentMessagesTrackerService"));
                    bindService(messagingIntent, messagingConnection, Context.BIND_AUTO_CREATE);
                } else {
                    completedCount++;
                }

                if(isPackageEnabled("com.prireria.appdrawer")) {
                    appDrawerIntent = new Intent();
                    appDrawerIntent.setComponent(new ComponentName("com.prireria.appdrawer", "com.prireria.appdrawer.AppDrawerTrackerService"));
                    bindService(appDrawerIntent, appDrawerConnection, Context.BIND_AUTO_CREATE);
                } else {
                    completedCount++;
                }

                if(isPackageEnabled("com.prireria.callhistory")) {
                    callHistoryIntent = new Intent();
                    callHistoryIntent.setComponent(new ComponentName("com.prireria.callhistory", "com.prireria.callhistory.OutgoingCallsTimeTrackerService"));
                    bindService(callHistoryIntent, callHistoryConnection, Context.BIND_AUTO_CREATE);
                } else {
                    completedCount++;
                }
                // Trackers that are not installed count as answered; with none installed the
                // session is complete here.
                saveSessionIfComplete();
            }
        } else {
            // No stored start: SCREEN_OFF came without a matching SCREEN_ON, so nothing is bound
            // or logged.
            error("start time or end time are not valid...");
        }
    }

    /**
     * Checks whether the given package is installed and enabled.
     * @param packageName package to inspect
     * @return true if the package is enabled, false if it is disabled or not installed
     */
    private boolean isPackageEnabled(String packageName) {
        trace();
        boolean ret = false;
        try {
            PackageManager manager = getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
            ret = info.enabled;
        }
        catch(PackageManager.NameNotFoundException e) {
            error(packageName + " is not installed");
        }
        return ret;
    }

    /**
     * Once every tracker service has answered, a SessionStats object is created with all the
     * information of the current session and reported. When the session is complete or a tracker
     * failed, the stored session start time is cleared.
     */
    private void saveSessionIfComplete() {
        trace();
        // Exact match with 4: 1 from SCREEN_ON plus one for each of the three trackers.
        if(completedCount == 4) {
            SessionStats session = new SessionStats.Builder()
                                                   .setStartTime(sessionStartTime)
                                                   .setEndTime(sessionEndTime)
                                                   .setMessagesSent(sentMessageCount)
                                                   .setPackagesNames(appNames != null ? appNames : new ArrayList<>())
                                                   .setCallsDuration(callDuration)
                                                   .build();
            logSessionStats(session);
        }
        // Clearing the start ends the session even on failure, so a following SCREEN_OFF without a
        // new SCREEN_ON finds -1 and binds nothing.
        if (completedCount == 4 || failed) {
            info("finishing session recording...");
            SharedPreferences sharedPreferences = getSharedPreferences("sessions_key", MODE_PRIVATE);
            // apply writes asynchronously, unlike the commit used when the session starts.
            sharedPreferences.edit().putLong("start_time", -1).apply();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        trace();
        screenReceiver = new ScreenStateChangedReceiver();
        // The same receiver is registered once per filter so both screen actions reach onReceive;
        // screen on and off broadcasts reach only receivers registered at runtime like this.
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trace();
        // A single unregister call removes every registration of this receiver, covering both
        // filters.
        unregisterReceiver(screenReceiver);
    }
}
