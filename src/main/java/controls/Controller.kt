/*
 * Declares a single hook, handleClick, taking no arguments and returning nothing.
 */
package controls

interface Controller {
    fun handleClick()
}
