/*
 * Builds a WAV header through WavHeader and writes a header in place over the start of an existing
 * file.
 */
package com.zallalio.common.audio.wav;

import com.blankj.utilcode.util.FileUtils;
import com.zallalio.common.log.MaxLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavUtils {

    private final static String TAG = WavUtils.class.getSimpleName();


    /**
     * 生成wav 文件头 byte数组
     */
    public static byte[] generateWavFileHeader(int dataLength, int sampleRateInHz, int numChannel, int audioFormat) {
        WavHeader mWavHeader = new WavHeader(dataLength, sampleRateInHz, (short) numChannel, (short)audioFormat);
        return mWavHeader.getHeader();
    }

    /**
     * pcm数据文件加头转wav
     */
    public static void writeHeader(File file, byte[] wavHeader) {
        if (!FileUtils.isFileExists(file)) {
            return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.seek(0);
            randomAccessFile.write(wavHeader);
            randomAccessFile.close();
        } catch (Exception e) {
            MaxLog.e(TAG, e.getMessage());
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    MaxLog.e(TAG, e.getMessage());
                }
            }
        }
    }
}
