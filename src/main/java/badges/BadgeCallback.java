package badges;

/**
 * Told when the badge of a package changes.
 */
public interface BadgeCallback {
    void onBadgeUpdate(String packageName, int number, int flags);
}
