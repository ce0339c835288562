/*
 * Lets callers map the barrage at a list position to an integer view type.
 */
package app.barrage.ui

import io.trtc.tuikit.atomicxcore.api.barrage.Barrage

interface BarrageTypeResolver {
    fun resolveType(position: Int, barrage: Barrage): Int
}
