/*
 * Receives a row move as from and to adapter positions.
 */
package app.home.reorder

interface ItemMoveListener {

    fun onItemMove(fromPosition: Int, toPosition: Int)

}
