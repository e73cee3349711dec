/*
 * Builds LauncherViewModel instances with the given Application for ViewModelProvider; asking for
 * any other ViewModel class throws IllegalArgumentException naming that class.
 */
package launcher

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.launcher.LauncherViewModel

class AppViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            LauncherViewModel::class.java -> LauncherViewModel(application)
            else -> throw IllegalArgumentException("Cannot create ViewModel for unknown class: ${modelClass.canonicalName}")
        } as T
    }
}
