/*
 * Function object that accepts a string and ignores it.
 */
package launcher

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
        // Do nothing
    }
}
