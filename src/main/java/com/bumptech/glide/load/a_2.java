/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or
 * ImageType, reading from an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. It
 * returns the first answer that is not -1 or ImageType.UNKNOWN. Each public method wraps its
 * source in an f_2 or g_2 callback that runs one parser and then restores the source, and the
 * private loops c and g walk the list through that callback. Stream methods mark once before the
 * loop and reset after each parser, the ByteBuffer method rewinds, and the rewinder methods build
 * a fresh stream for each parser and call rewindAndGet again afterwards.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Has no fields; all state lives in the arguments and in the locals that the anonymous callbacks
 * capture.
 */
public final class a_2 {

    /**
     * Returns the orientation from the first parser that gives something other than -1, or -1 when
     * is is null or every parser returns -1. An exception from a parser propagates, and later
     * parsers are not tried.
     */
    public static int b(List<ImageHeaderParser> parsers, final InputStream is,
            final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        final InputStream finalIs;
        // Streams without mark support are first passed to RecyclableBufferedInputStream with the pool, because mark() and
        // reset() below are used on every stream.
        if (!is.markSupported()) {
            finalIs = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            finalIs = is;
        }

        // Mark the stream, we reset it in the finally block below.
        finalIs.mark(5 * 1024 * 1024);

        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser)
                    throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Reset runs in finally, so the next parser starts from the marked position
                    // even after this one threw or read part of the header.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * An empty list returns -1 without calling the callback. Example: parser results -1, 6, 3 stop
     * at the second parser and return 6.
     */
    private static int c(List<ImageHeaderParser> parsers,
            f_2 callback) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int orientation = callback.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Type counterpart of b: a null is gives ImageType.UNKNOWN, and the stream is wrapped, marked
     * and reset the same way.
     */
    public static ImageType e(List<ImageHeaderParser> parsers, final InputStream is,
                                    final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        final InputStream finalIs;
        if (!is.markSupported()) {
            finalIs = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            finalIs = is;
        }

        // Mark the stream, we reset it in the finally block below.
        finalIs.mark(5 * 1024 * 1024);

        return g(parsers, new g_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });

    }

    /**
     * No mark is needed here. Buffer.rewind sets the position to zero, so a buffer passed in with
     * a non-zero position is read from that position by the first parser and from zero by every
     * later one.
     */
    public static ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }

        // The buffer is rewound after every parser. Every parser receives the same ByteBuffer object.
        return g(parsers, new g_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).rewind();
                }
            }
        });

    }

    /**
     * Returns the first result other than ImageType.UNKNOWN, or UNKNOWN for an empty list or when
     * no parser recognises the data.
     */
    private static ImageType g(List<ImageHeaderParser> parsers, g_2 callback)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageType type = callback.a(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * Unlike b, no mark is used: each parser gets its own RecyclableBufferedInputStream over a new
     * FileInputStream, which is closed in finally.
     */
    public static int a(List<ImageHeaderParser> parsers,
                                     final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                // Each parser gets a new stream built over the descriptor returned by
                // rewinder.rewindAndGet().
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // is stays null when rewindAndGet or a constructor threw. An IOException from
                    // close is swallowed so it cannot replace the parser's result or exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // rewinder.rewindAndGet() runs again after each attempt, whether or not the parser threw.
                    // Its return value is dropped.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Type counterpart of a, with the same per-parser stream, close and second rewindAndGet.
     */
    public static ImageType d(List<ImageHeaderParser> parsers,
                                    final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * One parser attempt for the orientation loop c; -1 means this parser could not tell, so the
     * next one is tried.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One parser attempt for the type loop g; ImageType.UNKNOWN means the next parser is tried.
     */
    private interface g_2 {
        ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
