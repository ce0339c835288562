/*
 * Binds one provider to one BattleStore, so calling the task suspends until
 * CoreStateProvider.syncBattle returns for that pair.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.BattleStore

class BattleStoreTask(
    private val owner: CoreStateProvider,
    private val store: BattleStore,
) {

    suspend operator fun invoke() {
        CoreStateProvider.syncBattle(owner, store)
    }
}
