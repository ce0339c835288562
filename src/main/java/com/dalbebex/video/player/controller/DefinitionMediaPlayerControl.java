/*
 * Adds definition (quality) choice to MediaPlayerControl: an ordered string map of available
 * definitions, and switching playback to a given path.
 */
package com.dalbebex.video.player.controller;

import java.util.LinkedHashMap;

public interface DefinitionMediaPlayerControl extends MediaPlayerControl {
    /**
     * 获取清晰度数据
     * @return LinkedHashMap的好处是，有顺序
     */
    LinkedHashMap<String, String> getDefinitionData();

    /**
     * 切换清晰度
     * @param path
     */
    void switchDefinition(String path);
}
