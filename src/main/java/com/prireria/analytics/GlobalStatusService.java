/*
 * Gathers one-time status figures from five companion packages and reports each figure as an
 * analytics event. onCreate binds, with auto-create, to a status service in each package that is
 * installed and enabled, and counts each missing or disabled package as already handled. Each
 * connection callback reads its figures over AIDL, logs one event per figure, stops and unbinds
 * the remote service, then raises the shared completedCount. stopWhenDone runs after every
 * increment and once at the end of onCreate, and stops this service when the count reaches five,
 * whether each package answered, threw a RemoteException or was skipped.
 */
package com.prireria.analytics;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import status.ILauncherGlobalStatus;

import app.analytics.AnalyticsLogger;
import app.analytics.AppEvent;
import app.analytics.ContactEvent;
import app.analytics.HomeEvent;
import app.analytics.MessageEvent;
import app.analytics.SettingsEvent;

import app.drawer.aidl.AppDrawerGlobalStatus;

import contacts.IContactsStatus;

import app.tracing.Loggable;

import messaging.IMessagingStatus;

import phonesettings.IPhoneSettingsStatus;

/**
 * Collects a global status summary from every application package through their
 * AIDL status services and reports each value as an analytics event.
 * The service stops itself once every package has been handled.
 */
public class GlobalStatusService extends Service implements Loggable, AnalyticsLogger {

    /**
     * Number of package status services handled so far, skipped packages included
     */
    private byte completedCount;

    /**
     * Intents used to launch Global Status Services available in other application packages
     */
    private Intent messagingIntent;
    /**
     * Like messagingIntent, these are assigned in onCreate before any bind, so a callback that
     * later passes its intent to stopService finds it already set.
     */
    private Intent contactsIntent;
    private Intent appDrawerIntent;
    private Intent phoneSettingsIntent;
    private Intent launcherIntent;

    /**
     * ServiceConnection implementations used to handle AIDL interfaces and clean up process
     */
    ServiceConnection messagingConnection = new ServiceConnection() {
        // Runs on the main thread once the messaging service is bound; it makes two blocking
        // remote calls, then logs one event for each result.
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                trace();
                info("On Message AIDL Method Connected");
                IMessagingStatus iMessagingStatus = IMessagingStatus.Stub.asInterface(iBinder);

                // Both figures are read before any event is logged, so a RemoteException on either
                // call means neither event is logged.
                int activeThreadCount = iMessagingStatus.activeThreadCount();
                int storePicturesCount = iMessagingStatus.storedPictureCount();

                AnalyticsEvent activeThreadCountEvent = new AnalyticsEvent.Builder()
                        .setAction(MessageEvent.NUMBER_OF_ACTIVE_MESSAGE_THREAD.toString())
                        .setValue(activeThreadCount)
                        .build();
                logAppEvent(activeThreadCountEvent);

                AnalyticsEvent storedPicturesCountEvent = new AnalyticsEvent.Builder()
                        .setAction(MessageEvent.NUMBER_OF_STORED_PICTURES.toString())
                        .setValue(storePicturesCount)
                        .build();
                logAppEvent(storedPicturesCountEvent);

                // The connection is used for one read only; stopping and unbinding here lets the
                // remote service go away, and the next step counts this package toward the total
                // of five.
                stopService(messagingIntent);
                unbindService(messagingConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                // A failed remote call still counts this package as handled, so one unresponsive
                // package does not keep this service running; no events are logged for it.
                e.printStackTrace();
                unbindService(messagingConnection);
                completedCount++;
                stopWhenDone();
            }
        }

        // Nothing to clear here: the interface object is a local of onServiceConnected and is not
        // kept in a field.
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    ServiceConnection contactsConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                trace();
                info("On Contacts AIDL Method Connected");
                IContactsStatus iContactsStatus = IContactsStatus.Stub.asInterface(iBinder);
                int contactsAddedCount = iContactsStatus.contactsAddedCount();
                int favoriteContactsCount = iContactsStatus.favoriteContactsCount();
                // The account status arrives as an int from the remote side and is logged
                // unchanged as the event value.
                int googleAccountStatus = iContactsStatus.googleAccountStatus();

                AnalyticsEvent contactsAddedEvent = new AnalyticsEvent.Builder()
                        .setAction(ContactEvent.NUMBER_OF_CONTACTS_ADDED.toString())
                        .setValue(contactsAddedCount)
                        .build();
                logAppEvent(contactsAddedEvent);

                AnalyticsEvent favoriteContactsEvent = new AnalyticsEvent.Builder()
                        .setAction(ContactEvent.NUMBER_OF_FAVORITE_CONTACTS.toString())
                        .setValue(favoriteContactsCount)
                        .build();
                logAppEvent(favoriteContactsEvent);

                AnalyticsEvent googleAccountStatusEvent = new AnalyticsEvent.Builder()
                        .setAction(ContactEvent.GOOGLE_ACCOUNT_STATUS.toString())
                        .setValue(googleAccountStatus)
                        .build();
                logAppEvent(googleAccountStatusEvent);

                stopService(contactsIntent);
                unbindService(contactsConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e) {
                e.printStackTrace();
                unbindService(contactsConnection);
                completedCount++;
                stopWhenDone();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    ServiceConnection appDrawerConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                trace();
                info("On AppDrawer AIDL Method Connected");
                AppDrawerGlobalStatus iAppDrawerStatus = AppDrawerGlobalStatus.Stub.asInterface(iBinder);
                // getStatus returns a single int, which is logged as the installed-app count.
                int installedAppsCount = iAppDrawerStatus.getStatus();

                AnalyticsEvent installedAppsEvent = new AnalyticsEvent.Builder()
                        .setAction(AppEvent.NUMBER_OF_APP_INSTALLED.toString())
                        .setValue(installedAppsCount)
                        .build();
                logAppEvent(installedAppsEvent);

                stopService(appDrawerIntent);
                unbindService(appDrawerConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
                unbindService(appDrawerConnection);
                completedCount++;
                stopWhenDone();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    ServiceConnection phoneSettingsConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                trace();
                info("On PhoneSettings AIDL Method Connected");
                IPhoneSettingsStatus iPhoneSettingsStatus = IPhoneSettingsStatus.Stub.asInterface(iBinder);
                // The memory figure is read as a long and passed to setValue in the same way as
                // the int figures of the other connections.
                long memoryLeft = iPhoneSettingsStatus.remainingMemory();

                AnalyticsEvent remainingMemoryEvent = new AnalyticsEvent.Builder()
                        .setAction(SettingsEvent.REMAINING_DEVICE_MEMORY.toString())
                        .setValue(memoryLeft)
                        .build();
                logAppEvent(remainingMemoryEvent);

                stopService(phoneSettingsIntent);
                unbindService(phoneSettingsConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
                unbindService(phoneSettingsConnection);
                completedCount++;
                stopWhenDone();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    ServiceConnection launcherConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                trace();
                info("On Launcher AIDL Method Connected");
                ILauncherGlobalStatus iLauncherStatus = ILauncherGlobalStatus.Stub.asInterface(iBinder);
                // The launcher count is also read as a long, like the memory figure above.
                long numberOfHomeApps = iLauncherStatus.getLauncherAppCount();

                AnalyticsEvent homeAppsCountEvent = new AnalyticsEvent.Builder()
                        .setAction(HomeEvent.NUMBER_OF_HOME_APPS.toString())
                        .setValue(numberOfHomeApps)
                        .build();
                logAppEvent(homeAppsCountEvent);

                stopService(launcherIntent);
                unbindService(launcherConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
                unbindService(launcherConnection);
                completedCount++;
                stopWhenDone();
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * onCreate will bind AIDL Interfaces for every application package
     */
    @Override
    public void onCreate() {
        super.onCreate();
        trace();

        /**
         * Starting Messaging Global Status Service and its connection
         */
        messagingIntent = new Intent();
        // The package name and class name together select the status service in the other package,
        // so the bind goes to exactly that component.
        messagingIntent.setComponent(new ComponentName("com.prireria.messaging", "com.prireria.messaging.MessagingGlobalStatusService"));
        // Bind only when the package is installed and enabled; otherwise the package is counted as
        // done at once so the total can still reach five.
        if(isPackageEnabled("com.prireria.messaging")) {
            bindService(messagingIntent, messagingConnection, Context.BIND_AUTO_CREATE);
        } else {
            // if messaging service is not enabled increase the counter
            completedCount++;
        }

        /**
         * Starting Contacts Global Status Service and its connection
         */
        contactsIntent = new Intent();
        contactsIntent.setComponent(new ComponentName("com.prireria.contacts", "com.prireria.contacts.ContactsGlobalStatusService"));
        if(isPackageEnabled("com.prireria.contacts")) {
            bindService(contactsIntent, contactsConnection, Context.BIND_AUTO_CREATE);
        } else {
            // if contact service is not enabled increase the counter
            completedCount++;
        }

        /**
         * Starting App Global Status Service and its connection
         */
        appDrawerIntent = new Intent();
        appDrawerIntent.setComponent(new ComponentName("com.prireria.appdrawer", "com.prireria.appdrawer.AppDrawerGlobalStatusService"));
        if(isPackageEnabled("com.prireria.appdrawer")) {
            bindService(appDrawerIntent, appDrawerConnection, Context.BIND_AUTO_CREATE);
        } else {
            // if appdrawer service is not enabled increase the counter
            completedCount++;
        }


        /**
         * Starting PhoneSettings Global Status Service and its connection
         */
        phoneSettingsIntent = new Intent();
        phoneSettingsIntent.setComponent(new ComponentName("com.prireria.phonesettings", "com.prireria.phonesettings.PhoneSettingsGlobalStatusService"));
        if(isPackageEnabled("com.prireria.phonesettings")) {
            bindService(phoneSettingsIntent, phoneSettingsConnection, Context.BIND_AUTO_CREATE);
        } else {
            // if PhoneSettings service is not enabled increase the counter
            completedCount++;
        }


        /**
         * Starting Launcher Global Status Service and its connection
         *
         */
        launcherIntent = new Intent();
        launcherIntent.setComponent(new ComponentName("com.prireria.launcher", "com.prireria.launcher.utils.LauncherGlobalStatusService"));
        if(isPackageEnabled("com.prireria.launcher")) {
            bindService(launcherIntent, launcherConnection, Context.BIND_AUTO_CREATE);
        } else {
            // if Launcher service is not enabled increase the counter
            completedCount++;
        }
        // Needed when every package is missing or disabled: then no callback fires and this call,
        // with the count already at five, is what stops the service. Example: with two packages
        // disabled the count is two here, and the three callbacks later raise it to five.
        stopWhenDone();
    }

    @Override
    public IBinder onBind(Intent intent) {
        trace();
        // Returning null refuses binding, so this service does its work only from onCreate when it
        // is started.
        return null;
    }

    private boolean isPackageEnabled(String packageName) {
        trace();
        // Starts false, so a package that is not installed is reported the same way as one that is
        // disabled.
        boolean ret = false;
        try {
            PackageManager manager = getPackageManager();
            // Flag 0 asks for no extra metadata; only the enabled field is read.
            ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
            ret = info.enabled;
        }
        catch(PackageManager.NameNotFoundException e) {
            error(packageName + " is not installed");
        }
        return ret;
    }

    private void stopWhenDone(){
        // Exact match with five: one count per package, added either on skip in onCreate or in
        // that package's connection callback.
        if (completedCount == 5) {
            stopSelf();
        }
    }
}
