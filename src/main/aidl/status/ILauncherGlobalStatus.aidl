package status;

// The launcher's status for the weekly global status report.
interface ILauncherGlobalStatus {
    // Number of visible top-level home items.
    int getLauncherAppCount();
}
