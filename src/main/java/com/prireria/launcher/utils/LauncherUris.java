/*
 * Holds the home content URI and a matcher whose codes 100, 101 and 102 cover home, home followed
 * by a number, and preferapps; HomeAppsContentProvider.query checks only 102.
 */
package com.prireria.launcher.utils;

import android.content.UriMatcher;
import android.net.Uri;

public final class LauncherUris {
  public static final Uri HOME_URI = Uri.parse("content://com.prireria.launcher/home");
  protected static final UriMatcher URI_MATCHER;

  static {
    URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    URI_MATCHER.addURI("com.prireria.launcher", "home", 100);
    URI_MATCHER.addURI("com.prireria.launcher", "home/#", 101);
    URI_MATCHER.addURI("com.prireria.launcher", "preferapps", 102);
  }
}
