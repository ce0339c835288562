package com.fentedor.chat.meeting.doodle;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of the shared whiteboard as it travels between members: a point of a stroke (start,
 * move, end), a clear, a request for the creator's drawing, or a page flip of the courseware.
 * Steps are packed as "step:a,b,c" and joined with ";".
 */
public class Transaction {
    public static final byte START = 1;
    public static final byte MOVE = 2;
    public static final byte END = 3;
    public static final byte CLEAR = 6;
    public static final byte SYNC_REQUEST = 8;
    public static final byte FLIP = 11;

    private byte step;
    private float x;
    private float y;
    private int rgb;
    private String docId = "";
    private int currentPage;
    private int pageCount;
    private int type;

    public Transaction makeStartTransaction(float x, float y, int rgb) {
        return point(START, x, y, rgb);
    }

    public Transaction makeMoveTransaction(float x, float y, int rgb) {
        return point(MOVE, x, y, rgb);
    }

    public Transaction makeEndTransaction(float x, float y, int rgb) {
        return point(END, x, y, rgb);
    }

    /** Removes everything the sender drew. */
    public Transaction makeClearSelfTransaction() {
        this.step = CLEAR;
        return this;
    }

    /** Asks the creator for the drawing so far. */
    public Transaction makeSyncRequestTransaction() {
        this.step = SYNC_REQUEST;
        return this;
    }

    /** Shows page currentPage of pageCount of the document docId. */
    public Transaction makeFlipTranscation(String docId, int currentPage, int pageCount, int type) {
        this.step = FLIP;
        this.docId = docId == null ? "" : docId;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
        this.type = type;
        return this;
    }

    private Transaction point(byte step, float x, float y, int rgb) {
        this.step = step;
        this.x = x;
        this.y = y;
        this.rgb = rgb;
        return this;
    }

    public byte getStep() {
        return step;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getRgb() {
        return rgb;
    }

    public String getDocId() {
        return docId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getType() {
        return type;
    }

    public boolean isPaint() {
        return step == START || step == MOVE || step == END;
    }

    String pack() {
        if (step == FLIP) {
            return step + ":" + docId.replace(",", "").replace(";", "") + "," + currentPage + "," + pageCount + "," + type;
        }
        if (isPaint()) {
            return step + ":" + x + "," + y + "," + rgb;
        }
        return step + ":";
    }

    static String pack(List<Transaction> transactions) {
        StringBuilder builder = new StringBuilder();
        for (Transaction transaction : transactions) {
            builder.append(transaction.pack()).append(';');
        }
        return builder.toString();
    }

    /** The steps of a packed text; malformed steps are skipped. */
    static List<Transaction> unpack(String data) {
        List<Transaction> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (String part : data.split(";")) {
            int colon = part.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            try {
                byte step = Byte.parseByte(part.substring(0, colon));
                String[] values = part.substring(colon + 1).split(",", -1);
                Transaction transaction = new Transaction();
                if (step == FLIP && values.length == 4) {
                    transaction.makeFlipTranscation(values[0], Integer.parseInt(values[1]), Integer.parseInt(values[2]), Integer.parseInt(values[3]));
                } else if ((step == START || step == MOVE || step == END) && values.length == 3) {
                    transaction.point(step, Float.parseFloat(values[0]), Float.parseFloat(values[1]), Integer.parseInt(values[2]));
                } else if (step == CLEAR || step == SYNC_REQUEST) {
                    transaction.step = step;
                } else {
                    continue;
                }
                result.add(transaction);
            } catch (NumberFormatException e) {
                // A malformed step is skipped.
            }
        }
        return result;
    }
}
