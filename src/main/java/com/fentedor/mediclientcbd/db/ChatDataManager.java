package com.fentedor.mediclientcbd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the messages of the older doctor chat screen (database "chat_messages.db").
 * Messages are kept by their local id; saving a message with an existing id replaces it.
 */
public class ChatDataManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "chat_messages.db";
    private static final String TABLE = "chat_message";

    private static ChatDataManager instance;

    public static synchronized ChatDataManager getInstance() {
        if (instance == null) {
            instance = new ChatDataManager(ClientApp.getApp());
        }
        return instance;
    }

    ChatDataManager(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, serverId TEXT, time TEXT,"
                + " content TEXT, imagePath TEXT, contentType INTEGER, doctorId TEXT, userId TEXT,"
                + " senderRole INTEGER, sendStatus INTEGER, response TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The message with the highest local id, or an empty message with id 0 when none is stored.
     */
    public ChatMessage getLastMessage() {
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC", "1");
        try {
            return cursor.moveToFirst() ? read(cursor) : new ChatMessage();
        } finally {
            cursor.close();
        }
    }

    /**
     * The kept messages of one conversation (the doctor, the member and the member's role in it),
     * oldest first.
     */
    public ArrayList<ChatMessage> getMessages(String doctorId, String userId, int senderRole) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, "doctorId = ? AND userId = ? AND senderRole = ?",
                new String[]{doctorId, userId, String.valueOf(senderRole)}, null, null, "CAST(time AS INTEGER), id");
        try {
            while (cursor.moveToNext()) {
                messages.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    public void saveMessage(ChatMessage message) {
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(message), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveMessages(List<ChatMessage> messages) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ChatMessage message : messages) {
                db.insertWithOnConflict(TABLE, null, values(message), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the send result ("1" sent, "0" failed) and the server's answer of the message.
     */
    public void updateSendStatus(String status, String messageId, String response) {
        ContentValues values = new ContentValues();
        values.put("sendStatus", Integer.parseInt(status));
        values.put("response", response);
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{messageId});
    }

    private static ContentValues values(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("id", message.id);
        values.put("serverId", message.serverId);
        values.put("time", message.time);
        values.put("content", message.content);
        values.put("imagePath", message.imagePath);
        values.put("contentType", message.contentType);
        values.put("doctorId", message.doctorId);
        values.put("userId", message.userId);
        values.put("senderRole", message.senderRole);
        values.put("sendStatus", message.sendStatus);
        return values;
    }

    private static ChatMessage read(Cursor cursor) {
        ChatMessage message = new ChatMessage();
        message.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        message.serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
        message.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
        message.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        message.imagePath = cursor.getString(cursor.getColumnIndexOrThrow("imagePath"));
        message.contentType = cursor.getInt(cursor.getColumnIndexOrThrow("contentType"));
        message.doctorId = cursor.getString(cursor.getColumnIndexOrThrow("doctorId"));
        message.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
        message.senderRole = cursor.getInt(cursor.getColumnIndexOrThrow("senderRole"));
        message.sendStatus = cursor.getInt(cursor.getColumnIndexOrThrow("sendStatus"));
        return message;
    }
}
