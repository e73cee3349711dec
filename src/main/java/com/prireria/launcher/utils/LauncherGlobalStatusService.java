/*
 * Bound service whose binder answers one cross-process question, getLauncherAppCount. Each call
 * opens the launcher database, counts visible top-level home items whose idx is above 0, closes
 * the cursor and the database, and returns the count. An interrupted or failed query yields 0
 * instead.
 */
package com.prireria.launcher.utils;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.prireria.persistentstorage.database.Database;
import com.prireria.persistentstorage.database.IDatabase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import launcher.LauncherRepository;

import status.ILauncherGlobalStatus;

import app.tracing.Loggable;
import app.tracing.Logger;

public class LauncherGlobalStatusService extends Service implements Loggable {

    ILauncherGlobalStatus.Stub binder = new ILauncherGlobalStatus.Stub() {
        @Override
        public int getLauncherAppCount() {
            LauncherGlobalStatusService.this.trace();
            try {
                IDatabase database = Database.open(LauncherGlobalStatusService.this, "launcher", 1);
                Future<Cursor> future = database.rawQuery(" select _id, type, label, identifier, icon, idx, parent, editable, visible, notifications from homeitems where parent is NULL and visible=1 and idx>0 ORDER BY idx ASC", null);
                int count;
                // Repeated future.get calls return the same completed result, so the count and the
                // close apply to one cursor.
                if (future != null && future.get() != null) {
                    count = future.get().getCount();
                } else {
                    count = 0;
                }

                if (future != null && future.get() != null) {
                    future.get().close();
                }

                database.close();
                return count;
            } catch (InterruptedException | ExecutionException e) {
                // The error is logged under LauncherRepository with the tag "getLauncherApps".
                Logger.errorWith(LauncherRepository.class, "getLauncherApps", e);
                return 0;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        trace();
        info("LauncherGlobalStatusService was Create");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
