/*
 * Joins each lyric character's utf8Character into one string, without separators.
 */
package karaoke

import com.tencent.trtc.TXChorusMusicPlayer

fun TXChorusMusicPlayer.TXLyricLine.toPlainText(): String {
    return characterArray.joinToString("") { it.utf8Character }
}
