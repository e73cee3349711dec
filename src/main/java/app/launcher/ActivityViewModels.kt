/*
 * Lazily obtains the activity-scoped LauncherViewModel, created by the factory
 * AppViewModelFactoryProvider supplies for the application.
 */
package app.launcher

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import launcher.AppViewModelFactoryProvider

fun ComponentActivity.activityViewModels(): Lazy<LauncherViewModel> {
    return viewModels<LauncherViewModel> {
        AppViewModelFactoryProvider.provideFactory(application)
    }
}
