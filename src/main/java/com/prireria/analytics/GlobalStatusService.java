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

import launcher.ILauncherStatus;

import reporting.AnalyticsReporter;
import reporting.AppDrawerKey;
import reporting.ContactsKey;
import reporting.LauncherKey;
import reporting.MessagingKey;
import reporting.PhoneSettingsKey;

import appdrawer.IAppDrawerStatus;

import contacts.IContactsStatus;

import logging.Traceable;

import messaging.IMessagingStatus;

import phonesettings.IPhoneSettingsStatus;

/**
 * Collects a global status summary from every application package through their
 * AIDL status services and reports each value as an analytics event.
 * The service stops itself once every package has been handled.
 */
public class GlobalStatusService extends Service implements Traceable, AnalyticsReporter {

    /**
     * Number of package status services handled so far, skipped packages included
     */
    private byte completedCount;

    /**
     * Intents used to launch Global Status Services available in other application packages
     */
    private Intent messagingIntent;
    private Intent contactsIntent;
    private Intent appDrawerIntent;
    private Intent phoneSettingsIntent;
    private Intent launcherIntent;

    /**
     * ServiceConnection implementations used to handle AIDL interfaces and clean up process
     */
    ServiceConnection messagingConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                trace();
                info("On Message AIDL Method Connected");
                IMessagingStatus iMessagingStatus = IMessagingStatus.Stub.asInterface(iBinder);

                int activeThreadCount = iMessagingStatus.activeThreadCount();
                int storePicturesCount = iMessagingStatus.storedPictureCount();

                PrireRiaEvent activeThreadCountEvent = new PrireRiaEvent.Builder()
                        .setAction(MessagingKey.NUMBER_OF_ACTIVE_MESSAGE_THREAD.toString())
                        .setValue(activeThreadCount)
                        .build();
                reportEvent(activeThreadCountEvent);

                PrireRiaEvent storedPicturesCountEvent = new PrireRiaEvent.Builder()
                        .setAction(MessagingKey.NUMBER_OF_STORED_PICTURES.toString())
                        .setValue(storePicturesCount)
                        .build();
                reportEvent(storedPicturesCountEvent);

                stopService(messagingIntent);
                unbindService(messagingConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
            }
        }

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
                int googleAccountStatus = iContactsStatus.googleAccountStatus();

                PrireRiaEvent contactsAddedEvent = new PrireRiaEvent.Builder()
                        .setAction(ContactsKey.NUMBER_OF_CONTACTS_ADDED.toString())
                        .setValue(contactsAddedCount)
                        .build();
                reportEvent(contactsAddedEvent);

                PrireRiaEvent favoriteContactsEvent = new PrireRiaEvent.Builder()
                        .setAction(ContactsKey.NUMBER_OF_FAVORITE_CONTACTS.toString())
                        .setValue(favoriteContactsCount)
                        .build();
                reportEvent(favoriteContactsEvent);

                PrireRiaEvent googleAccountStatusEvent = new PrireRiaEvent.Builder()
                        .setAction(ContactsKey.GOOGLE_ACCOUNT_STATUS.toString())
                        .setValue(googleAccountStatus)
                        .build();
                reportEvent(googleAccountStatusEvent);

                stopService(contactsIntent);
                unbindService(contactsConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e) {
                e.printStackTrace();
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
                IAppDrawerStatus iAppDrawerStatus = IAppDrawerStatus.Stub.asInterface(iBinder);
                int installedAppsCount = iAppDrawerStatus.installedAppCount();

                PrireRiaEvent installedAppsEvent = new PrireRiaEvent.Builder()
                        .setAction(AppDrawerKey.NUMBER_OF_APP_INSTALLED.toString())
                        .setValue(installedAppsCount)
                        .build();
                reportEvent(installedAppsEvent);

                stopService(appDrawerIntent);
                unbindService(appDrawerConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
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
                long memoryLeft = iPhoneSettingsStatus.remainingMemory();

                PrireRiaEvent remainingMemoryEvent = new PrireRiaEvent.Builder()
                        .setAction(PhoneSettingsKey.REMAINING_DEVICE_MEMORY.toString())
                        .setValue(memoryLeft)
                        .build();
                reportEvent(remainingMemoryEvent);

                stopService(phoneSettingsIntent);
                unbindService(phoneSettingsConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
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
                ILauncherStatus iLauncherStatus = ILauncherStatus.Stub.asInterface(iBinder);
                long numberOfHomeApps = iLauncherStatus.homeAppCount();

                PrireRiaEvent homeAppsCountEvent = new PrireRiaEvent.Builder()
                        .setAction(LauncherKey.NUMBER_OF_HOME_APPS.toString())
                        .setValue(numberOfHomeApps)
                        .build();
                reportEvent(homeAppsCountEvent);

                stopService(launcherIntent);
                unbindService(launcherConnection);

                completedCount++;
                stopWhenDone();

            } catch (RemoteException e){
                e.printStackTrace();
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
        messagingIntent.setComponent(new ComponentName("com.prireria.messaging", "com.prireria.messaging.MessagingGlobalStatusService"));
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
        launcherIntent.setComponent(new ComponentName("com.prireria.launcher", "com.prireria.launcher.LauncherGlobalStatusService"));
        if(isPackageEnabled("com.prireria.launcher")) {
            bindService(launcherIntent, launcherConnection, Context.BIND_AUTO_CREATE);
        } else {
            // if Launcher service is not enabled increase the counter
            completedCount++;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        trace();
        return null;
    }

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

    private void stopWhenDone(){
        if (completedCount == 5) {
            stopSelf();
        }
    }
}
