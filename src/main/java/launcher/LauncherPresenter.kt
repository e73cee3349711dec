/*
 * Refreshes the launcher grid: the repository updates and reloads its app list on the IO
 * dispatcher, then the adapter applies the diff on the main dispatcher. The secondary constructor
 * uses Dispatchers.IO and Dispatchers.Main, while the primary lets other dispatchers be injected.
 */
package launcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import helpers.LazyUpdateAdapter

class LauncherPresenter(
    private val ioContext: CoroutineDispatcher,
    private val mainContext: CoroutineDispatcher,
    private val itemListManager: LauncherRepository,
    private val itemListAdapter: HomeItemAdapter
) {

    constructor(itemListManager: LauncherRepository, itemListAdapter: HomeItemAdapter) : this(
        Dispatchers.IO, Dispatchers.Main, itemListManager,
        itemListAdapter
    )

    var refreshCallback: LazyUpdateAdapter<HomeItemAdapter.ItemViewHolder> = LauncherUpdateCallback(lazy { itemListAdapter })
        private set
    suspend fun refreshLauncherApps(): Boolean {
        return withContext(ioContext) {
            itemListManager.updateLauncherApps()

            itemListManager.loadItems()
        }.let { apps ->
            withContext(mainContext) {
                // Runs on the main dispatcher because applyDiff mutates the adapter list and
                // dispatches RecyclerView notifications; the returned Boolean tells whether the
                // diff changed anything.
                itemListAdapter.applyDiff(apps, refreshCallback)
            }
        }
    }

    class LauncherUpdateCallback(adapterLazy: Lazy<HomeItemAdapter>) :
        LazyUpdateAdapter<HomeItemAdapter.ItemViewHolder>(adapterLazy) {
        override fun flushPending() {
            //no-op
        }
    }

}
