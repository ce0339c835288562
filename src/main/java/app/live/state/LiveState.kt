/*
 * Internal to the module, the enum declares only its constants, with no transition logic.
 */
package app.live.state

/** 状态：闲置、启动中、运行中、停止中 */
internal enum class LiveState {
    IDLE,
    STARTING,
    RUNNING,
    STOPPING,
}
