/*
 * Declares a two-argument callable returning R, extending ResultFunction.
 */
package functions

import common.ResultFunction

interface TwoArgFunction<in P1, in P2, out R> : ResultFunction<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
