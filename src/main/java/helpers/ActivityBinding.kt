package helpers

import androidx.appcompat.app.AppCompatActivity

/**
 * Binds values to an underlying Activity.
 * @property activity Instance of the underlying [AppCompatActivity].
 */
abstract class ActivityBinding<T : Any>(val activity: AppCompatActivity) {

    /**
     * Binds [value] to the underlying activity.
     */
    abstract fun bind(value: T)
}
