package helpers

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Abstract representation of a [LiveData] live data that provides a mechanism to automatically load
 * updates from a [ContentResolver].
 * @param I represents the input data which [transform] will accept for transforming the data.
 * @param O represents the transformed data, which will be found within the [LiveData.value].
 * @property scope the main activity scope in which to attach the coroutine pipeline.
 * @property dispatcher the specific thread in which to attach the coroutine pipeline.
 * @property uri [Uri] that representes the content to be observed.
 * @property resolver [ContentResolver] that will provide all the magic.
 * @property transform function which will transform the output of the content resolver.
 */
abstract class ContentResolverLiveData<I, O : Any>(
        protected val uri: Uri,
        protected val resolver: ContentResolver?,
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        protected val transform: (I) -> O?
) : LiveData<O?>() {

    /**
     * Cached output of [loadValue].
     */
    private var cachedValue: O? = null

    /**
     * Lazily-initialized [ContentChangeObserver] subscribed to commit changes in database.
     */
    private val observer: ContentChangeObserver by lazy { ContentChangeObserver() }

    override fun getValue(): O? {
        // Each read of a missing value starts a reload but returns at once. The value can still be
        // null until the launched load finishes.
        if (super.getValue() == null || cachedValue == null) update()
        return cachedValue
    }

    /**
     * This block must stay below the cachedValue declaration. Initializers run in textual order,
     * and a later null initializer could overwrite a value the launched load has already stored.
     */
    init {
        // With a null resolver nothing is observed, and only the initial load runs. The true flag
        // makes changes to descendant URIs trigger reloads too. The observer goes when the scope ends.
        resolver?.registerContentObserver(uri, true, observer)
        scope.coroutineContext[Job]?.invokeOnCompletion { resolver?.unregisterContentObserver(observer) }
        update()
    }

    abstract fun loadValue(): O?


    private fun update() {
        scope.launch(dispatcher) {
            val newValue = loadValue()
            // Observers are notified only when the loaded value differs from the cached one by
            // equals.
            if (newValue != cachedValue) {
                cachedValue = newValue
                postValue(cachedValue)
            }
        }
    }

    /**
     * [ContentObserver] that will update the [value] of the live data upon any changes done in the
     * underlying database.
     */
    inner class ContentChangeObserver : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            update()
        }

    }

}
