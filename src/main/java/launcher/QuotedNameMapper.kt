/*
 * Maps an AppItem to its name wrapped in single quotes.
 */
package launcher

import model.AppItem

internal object QuotedNameMapper : (AppItem) -> CharSequence {
    override fun invoke(value: AppItem): CharSequence = "'${value.name}'"
}
