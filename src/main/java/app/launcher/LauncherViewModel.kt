/*
 * Holds launcher state: app lists come from a lazily built LauncherRepository, and badge text and
 * the urgent-response flag are exposed as LiveData. The repository is given a callback that uses
 * postValue, so badge updates may come from a background thread. Each list getter runs its
 * repository call on ioContext through the delegate's coroutineScope. urgentResponse stays false
 * until getUrgentResponseSetting is called and its query finishes.
 */
package app.launcher

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import model.AppEntry
import model.AppItem
import model.ListItem
import helpers.CoroutineScopeDelegate
import features.UrgentResponseSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.LauncherRepository

class LauncherViewModel(
    context: Application,
    private val ioContext: CoroutineContext,
    private val delegate: CoroutineScopeDelegate = CoroutineScopeDelegate(),
    private val itemListManagerFactory: ((String) -> Unit) -> LauncherRepository = { callback ->
        LauncherRepository(context, callback)
    }
) : AndroidViewModel(context) {
    private val appContext = context
    private val urgentResponseEnabled = MutableLiveData(false)
    // Built on first access, so the repository and its badge callback exist only once something
    // reads itemListManager.
    val itemListManager by lazy {
        itemListManagerFactory(this::onNotificationBadgeDataChanged)
    }

    private val notificationBadgeData = MutableLiveData<String>()
    val notificationBadge: LiveData<String> = notificationBadgeData
    val urgentResponse: LiveData<Boolean>
        get() = urgentResponseEnabled

    var active = true

    // Uses Dispatchers.IO as ioContext, with the default delegate and repository factory.
    constructor(application: Application) : this(application, Dispatchers.IO)

    /**
     * Callback in case the badge data changes
     */
    private fun onNotificationBadgeDataChanged(badgeToShow: String) {
        notificationBadgeData.postValue(badgeToShow)
    }

    suspend fun getAvailableAppsToAddInLauncherScreen(): List<AppItem> {
        return delegate.coroutineScope(ioContext) {
            itemListManager.getAppItems()
        }
    }

    suspend fun getLauncherAppsInFolder(folderId: String): List<AppEntry> {
        return delegate.coroutineScope(ioContext) {
            itemListManager.getHomeItemsForParent(folderId)
        }
    }

    suspend fun getSortedAppsWithStickyHeaders(): List<ListItem> {
        return delegate.coroutineScope(ioContext) {
            itemListManager.getSortedAllAppItems()
        }
    }
    fun getUrgentResponseSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            // Stays false if the query returns null, yields no rows, or no row has the matching
            // key.
            var enabled = false

            appContext.contentResolver.query(
                Uri.parse("content://phonesettings.example/settings"),
                arrayOf("URGENT_RESPONSE_SETTING"),
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val valueIndex = cursor.getColumnIndex("value")
                    val key = cursor.getString(cursor.getColumnIndex("key"))
                    if (key == "URGENT_RESPONSE_SETTING") {
                        // toBoolean gives true only for "true" in any letter case; any other
                        // string or null gives false.
                        enabled = cursor.getString(valueIndex).toBoolean()
                        break
                    }
                }
            }

            // The flag is shown only when the stored setting is true and the device supports the
            // feature.
            val shouldShow = enabled && UrgentResponseSupport.isSupported(appContext)

            // LiveData.value must be set on the main thread, so the result is handed back from the
            // IO dispatcher.
            withContext(Dispatchers.Main) {
                urgentResponseEnabled.value = shouldShow
            }
        }
    }
}
