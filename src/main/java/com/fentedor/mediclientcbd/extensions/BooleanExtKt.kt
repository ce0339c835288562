/*
 * yes runs its block only on true, and no only on false; either wraps the block's result in
 * WhitData and otherwise returns OtherWise. otherWise then unwraps the value or runs the fallback
 * block.
 */
package com.fentedor.mediclientcbd.extensions

/**
 * 条件必须符合要求才会进行拓展
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> =

    when (this) {
        true -> WhitData(block.invoke())
        false -> OtherWise
    }


/**
 *  条件不满足进行下一步扩展
 */
inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> =

    when (this) {
        true -> OtherWise
        // For example, false.no { 1 }.otherWise { 2 } gives 1, while true gives 2.
        false -> WhitData(block.invoke())
    }


/**
 * 已有数据时返回数据，否则执行 [block] 并返回其结果
 */
inline fun <T> BooleanExt<T>.otherWise(block: () -> T): T = when (this) {
    is WhitData -> (this).data
    is OtherWise -> block.invoke()
}
