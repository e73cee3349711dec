package launcher

import android.app.Application

import androidx.lifecycle.ViewModelProvider

/**
 * Returns the ViewModelProvider.Factory to use for ViewModel lookup and construction.
 */
object AppViewModelFactoryProvider {
    private var cachedFactory: ViewModelProvider.Factory? = null

    fun provideFactory(application: Application): ViewModelProvider.Factory {
        return cachedFactory ?: AppViewModelFactory(application)
    }
}
