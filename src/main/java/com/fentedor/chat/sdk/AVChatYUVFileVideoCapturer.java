package com.fentedor.chat.sdk;

import com.netease.nimlib.sdk.avchat.model.AVChatExternalVideoCapturer;

/**
 * @desc 从YUV文件渲染的定制视频图像
 */
public class AVChatYUVFileVideoCapturer extends AVChatExternalVideoCapturer {
}
