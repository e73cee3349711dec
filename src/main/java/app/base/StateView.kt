package app.base

import androidx.appcompat.app.AppCompatActivity
import helpers.ActivityBinding

/**
 * Shows a state in the activity's views; a null state is rendered too.
 */
abstract class StateView<T : Any>(activity: AppCompatActivity) : ActivityBinding<T>(activity) {

    abstract fun render(result: T?)

    override fun bind(value: T) = render(value)
}
