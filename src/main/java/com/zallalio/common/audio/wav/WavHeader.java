package com.zallalio.common.audio.wav;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The 44-byte header of a PCM WAV file.
 */
class WavHeader {

    private final int dataLength;
    private final int sampleRate;
    private final short channels;
    private final short bitsPerSample;

    /** dataLength: bytes of sample data; bitsPerSample: e.g. 16. */
    WavHeader(int dataLength, int sampleRate, short channels, short bitsPerSample) {
        this.dataLength = dataLength;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    byte[] getHeader() {
        int blockAlign = channels * bitsPerSample / 8;
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII));
        b.putInt(dataLength + 36);
        b.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16);
        b.putShort((short) 1);
        b.putShort(channels);
        b.putInt(sampleRate);
        b.putInt(sampleRate * blockAlign);
        b.putShort((short) blockAlign);
        b.putShort(bitsPerSample);
        b.put("data".getBytes(StandardCharsets.US_ASCII));
        b.putInt(dataLength);
        return b.array();
    }
}
