/*
 * Process-wide holder of four boolean state flows, each starting false.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow

object SharedFlags {
    val flowA = MutableStateFlow(false)
    val flowB = MutableStateFlow(false)
    val flowC = MutableStateFlow(false)
    val flowD = MutableStateFlow(false)
}
