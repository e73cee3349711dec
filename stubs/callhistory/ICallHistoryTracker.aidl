// Stand-in for the call history app's interface (another program of the suite, not part of this project),
// with the calls the launcher makes.
package callhistory;

interface ICallHistoryTracker {
    long callDuration(long start, long end);
}
