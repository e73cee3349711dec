/*
 * Turns posted and removed status-bar notifications into badge count updates. handleNotification
 * filters each notification by package, channel importance or legacy priority, category and flags.
 * It rewrites voicemail notifications from one dialer package into a group summary under a
 * separate package name. It also tracks the keys of group children so that later children can be
 * skipped while their summary is expected. The derived count goes to
 * LauncherRepository.updateNotifications and is broadcast to this app, where
 * BadgeBroadcastReceiver passes it to a BadgeCallback. groupNotifications belongs to the instance,
 * while notificationCount is a static counter used only as a log id.
 */
package com.prireria.launcher.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import launcher.LauncherRepository;

import badges.BadgeCallback;

public class LauncherNotificationListenerService extends NotificationListenerService {
  private static final String TAG;
  /**
   * Filled in the static block; a notification whose category is in this set is never eligible.
   */
  private static final Set<String> ignoredCategories;
  private static final Set<String> blacklistedPackages;
  /**
   * Flag bits checked after eligibility; a notification carrying any one of them is dropped.
   */
  private static final Set<Integer> blacklistedFlags;
  /**
   * Created in onCreate, so handleNotification depends on onCreate having run first.
   */
  LauncherRepository badgeUpdater;
  /**
   * Maps a group key to the keys of the non-summary notifications currently posted in that group;
   * summaries are never stored here.
   */
  private final Map<String, Set<String>> groupNotifications;
  /**
   * Raised only on posts, so a removal is logged with the id of the most recent post.
   */
  private static int notificationCount;

  public LauncherNotificationListenerService() {
    this.groupNotifications = new HashMap<>();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.badgeUpdater = new LauncherRepository(this);
  }

  /**
   * With a known channel the importance must be above IMPORTANCE_NONE; with none it falls back to
   * priority above PRIORITY_MIN, and in both cases the category must not be ignored.
   */
  private boolean isEligible(Notification notification) {
    if (notification == null) {
      return false;
    } else {
      NotificationChannel channel = NotificationManagerCompat.from(this).getNotificationChannel(notification.getChannelId());
      if (channel != null) {
        return channel.getImportance() > NotificationManager.IMPORTANCE_NONE && hasAllowedCategory(notification);
      } else {
        return notification.priority > Notification.PRIORITY_MIN && hasAllowedCategory(notification);
      }
    }
  }

  /**
   * Removals and summaries always pass. Because updateGroup has already added this key, the first
   * posted child of a group sees a set of size 1 and passes, while a second child sees size 2 and
   * is skipped.
   */
  private boolean isIgnoredGroupNotification(StatusBarNotification statusBarNotification, NotificationChange change) {
    if (change == NotificationChange.REMOVED) {
      return false;
    } else if (isGroupSummary(statusBarNotification.getNotification().flags)) {
      return false;
    } else {
      String groupKey = statusBarNotification.getGroupKey();
      Set<String> keys = this.groupNotifications.getOrDefault(groupKey, new HashSet<>());
      return this.groupNotifications.containsKey(groupKey) && keys.size() > 1;
    }
  }

  /**
   * A posted summary without a "number" extra carries no count, so handleNotification drops it.
   */
  private boolean isMissingNumberSummary(NotificationChange change, Notification notification) {
    return isGroupSummary(notification.flags) && change == NotificationChange.POSTED && !notification.extras.containsKey("number");
  }

  /**
   * Summaries leave the map untouched. Reposting the same key does not grow the set, and the group
   * entry is removed once its last child goes, so the map only holds groups with live children.
   */
  private void updateGroup(StatusBarNotification statusBarNotification, NotificationChange change) {
    if (!isGroupSummary(statusBarNotification.getNotification().flags)) {
      String groupKey = statusBarNotification.getGroupKey();
      String key = statusBarNotification.getKey();
      Set<String> keys = this.groupNotifications.getOrDefault(groupKey, new HashSet<>());
      switch (change) {
        case POSTED:
          keys.add(key);
          this.groupNotifications.put(groupKey, keys);
          return;
        case REMOVED:
          keys.remove(key);
          if (keys.isEmpty()) {
            this.groupNotifications.remove(groupKey);
            return;
          }

          return;
      }
    }

  }

  @Override
  public void onNotificationPosted(StatusBarNotification statusBarNotification) {
    ++notificationCount;
    this.handleNotification(statusBarNotification, NotificationChange.POSTED);
  }

  void handleNotification(StatusBarNotification statusBarNotification, NotificationChange change) {
    if (statusBarNotification == null) {
      return;
    }

    Notification notification = statusBarNotification.getNotification();
    if (notification == null) {
      return;
    }

    traceNotification(notificationCount, statusBarNotification, change, LauncherNotificationListenerService::logVerbose);
    if (blacklistedPackages.contains(statusBarNotification.getPackageName())) {
      logWithId(notificationCount, "Package blacklisted (name):", LauncherNotificationListenerService::logPackageBlacklisted);
      return;
    }

    if (this.isEligible(notification)) {
      String packageName = statusBarNotification.getPackageName();
      // For this package only the "voiceMail" channel is kept; every other channel returns here
      // without an update.
      if (packageName.equals("com.gc.dialer")) {
        if (!notification.getChannelId().equals("voiceMail")) {
          return;
        }

        if (change == NotificationChange.POSTED) {
          // These flags are changed on the Notification object itself. The summary bit makes the
          // count come from "number", or 0 on removal. Clearing FLAG_ONGOING_EVENT must happen
          // before the blacklisted-flag check below, or that check would drop the notification.
          notification.flags |= Notification.FLAG_NO_CLEAR;
        }

        notification.flags |= Notification.FLAG_GROUP_SUMMARY;
        notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
        // Only updateNotifications sees this name; the broadcast intent still reads the package
        // from statusBarNotification.
        packageName = "com.prireria.voicemail";
      }

      if (blacklistedFlags.stream().anyMatch((flag) -> hasBlacklistedFlag(notification, flag))) {
        logWithId(notificationCount, "Package blacklisted (flag):", LauncherNotificationListenerService::logFlagBlacklisted);
        return;
      }

      if (isMissingNumberSummary(change, notification)) {
        logWithId(notificationCount, "Key \"number\" not found in Group Summary Notification extras (Notification.extras[\"number\"] is null)", LauncherNotificationListenerService::logMissingNumber);
        return;
      }

      // Must run before isIgnoredGroupNotification, whose size test counts this notification's own
      // key.
      this.updateGroup(statusBarNotification, change);
      if (this.isIgnoredGroupNotification(statusBarNotification, change)) {
        logWithId(notificationCount, "Ignoring Group Notification, expecting Group Summary Notification to follow", LauncherNotificationListenerService::logIgnoredGroup);
        return;
      }

      boolean hasNumber = true;
      // Starts at +1 for a post and -1 for a removal; a removed summary gives 0.
      int count = change == NotificationChange.POSTED ? 1 : -1;
      boolean groupSummary = isGroupSummary(notification.flags);
      if (groupSummary && change == NotificationChange.REMOVED) {
        count = 0;
      } else if (notification.extras.containsKey("number")) {
        int number = notification.extras.getInt("number");
        // A group child multiplies: a posted child with number 3 gives 3, a removed one gives -3
        // with hasNumber false. A summary or an ungrouped notification takes the number as it is,
        // so 5 gives 5 for either change. Without "number" the count stays at plus or minus 1 and
        // hasNumber is false.
        if (statusBarNotification.isGroup() && !groupSummary) {
          if (change != NotificationChange.POSTED) {
            hasNumber = false;
          }

          count *= number;
        } else {
          count = number;
        }
      } else {
        hasNumber = false;
      }

      this.badgeUpdater.updateNotifications(packageName, count, notification.flags, hasNumber);
      Context context = this.getApplicationContext();
      Intent intent = LauncherNotificationListenerService.BadgeBroadcastReceiver.createBadgeIntent(statusBarNotification, change.operation, count);
      // Restricting the intent to this app's package keeps the badge broadcast from reaching other
      // apps.
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
    }

  }

  private static boolean hasFlag(int flags, int flag) {
    return (flags & flag) != 0;
  }

  private static boolean isGroupSummary(int flags) {
    return hasFlag(flags, Notification.FLAG_GROUP_SUMMARY);
  }

  private static boolean hasAllowedCategory(Notification notification) {
    return !ignoredCategories.contains(notification.category);
  }

  private static void logVerbose(String message) {
    Log.v(TAG, message);
  }

  private static void logPackageBlacklisted(String message) {
    Log.d(TAG, message);
  }

  private static boolean hasBlacklistedFlag(Notification notification, Integer flag) {
    return hasFlag(notification.flags, flag);
  }

  private static void logFlagBlacklisted(String message) {
    Log.d(TAG, message);
  }

  private static void logMissingNumber(String message) {
    Log.w(TAG, message);
  }

  private static void logIgnoredGroup(String message) {
    Log.d(TAG, message);
  }

  /**
   * Prefixes the message with the id in the default locale, e.g. id 4 gives "Id: 4 -> " followed
   * by the message.
   */
  private static void logWithId(int id, String message, Consumer<String> logger) {
    logger.accept(String.format(Locale.getDefault(), "Id: %d -> %s", id, message));
  }

  private static void traceNotification(int id, StatusBarNotification statusBarNotification, NotificationChange change, Consumer<String> logger) {
    // Tracing is disabled; nothing is logged here.
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    this.handleNotification(statusBarNotification, NotificationChange.REMOVED);
  }

  static {
    // Runs once when the class loads, so the filter sets are filled before any notification is
    // handled.
    TAG = LauncherNotificationListenerService.class.getSimpleName();
    ignoredCategories = new HashSet<>();
    blacklistedPackages = new HashSet<>();
    blacklistedFlags = new HashSet<>();
    ignoredCategories.add("progress");
    ignoredCategories.add("promo");
    ignoredCategories.add("recommendation");
    ignoredCategories.add("transport");
    ignoredCategories.add("navigation");
    ignoredCategories.add("service");
    ignoredCategories.add("call");
    blacklistedPackages.add("android");
    blacklistedPackages.add("com.android.systemui");
    blacklistedPackages.add("com.android.vending");
    blacklistedPackages.add("com.google.android.setupwizard");
    blacklistedFlags.add(Notification.FLAG_ONGOING_EVENT);
    blacklistedFlags.add(Notification.FLAG_FOREGROUND_SERVICE);
    notificationCount = 0;
  }

  /**
   * Registered with a BadgeCallback and turns each badge intent back into a callback call.
   */
  public static final class BadgeBroadcastReceiver extends BroadcastReceiver {
    private final BadgeCallback callback;

    public BadgeBroadcastReceiver(BadgeCallback callback) {
      this.callback = callback;
    }

    /**
     * Carries the count computed in handleNotification, the "posted" or "removed" operation, and
     * the notification's flags as read at this point.
     */
    public static Intent createBadgeIntent(StatusBarNotification statusBarNotification, String operation, int number) {
      Notification notification = statusBarNotification.getNotification();
      Intent intent = new Intent("com.prireria.launcher.NOTIFICATION");
      intent.putExtra("package", statusBarNotification.getPackageName());
      intent.putExtra("operation", operation);
      intent.putExtra("number", number);
      intent.putExtra("flags", notification.flags);
      return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      String packageName = intent.getStringExtra("package");
      String operation = intent.getStringExtra("operation");
      int number = intent.getIntExtra("number", 0);
      int flags = intent.getIntExtra("flags", 0);
      if (operation != null && packageName != null) {
        this.callback.onBadgeUpdate(packageName, number, flags);
      }

    }
  }

  /**
   * Each constant carries the lowercase operation string that is sent in the badge intent.
   */
  enum NotificationChange {
    POSTED("posted"),
    REMOVED("removed");

    final String operation;

    NotificationChange(String operation) {
      this.operation = operation;
    }
  }
}
