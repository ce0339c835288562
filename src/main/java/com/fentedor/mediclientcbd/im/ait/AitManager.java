package com.fentedor.mediclientcbd.im.ait;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.fentedor.mediclientcbd.ui.chat.SelectAitListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @-mentions of a group chat input. Typing "@" opens the member list of the group; the picked
 * member's name is inserted after the "@". A mention is kept as "@name " in the text: deleting a
 * character of it deletes the whole mention. getAitUserIds gives the ids of the members still
 * mentioned in the text.
 */
public class AitManager implements TextWatcher {

    private final Context context;
    private final String sessionId;
    private AitTextChangeListener listener;
    /** Mentioned members: user id to name. */
    private final Map<String, String> members = new LinkedHashMap<>();
    private String textBefore = "";
    private String text = "";
    private int atPosition = -1;
    private boolean ignoreChange;

    public AitManager(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public void setAitTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Mentions the member at the end of the text ("@name ").
     */
    public void addAitMember(String uid, String name) {
        members.put(uid, name);
        insert("@" + name + " ", text.length());
    }

    public List<String> getAitUserIds() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> member : members.entrySet()) {
            if (text.contains("@" + member.getValue() + " ")) {
                ids.add(member.getKey());
            }
        }
        return ids;
    }

    public void reset() {
        members.clear();
        atPosition = -1;
    }

    /**
     * Takes the member picked in the member list and inserts the name after the typed "@".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SelectAitListActivity.AIT_REQUEST || resultCode != Activity.RESULT_OK
                || data == null || atPosition < 0) {
            return;
        }
        String uid = data.getStringExtra("userId");
        String name = data.getStringExtra("username");
        if (uid == null || name == null) {
            return;
        }
        members.put(uid, name);
        insert(name + " ", atPosition + 1);
        atPosition = -1;
    }

    private void insert(String content, int start) {
        if (listener != null) {
            ignoreChange = true;
            listener.onTextAdd(content, start, content.length());
            ignoreChange = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        textBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString();
        if (ignoreChange) {
            return;
        }
        if (count == 1 && before == 0 && s.charAt(start) == '@') {
            atPosition = start;
            Intent intent = new Intent(context, SelectAitListActivity.class);
            intent.putExtra("sessionId", sessionId);
            ((Activity) context).startActivityForResult(intent, SelectAitListActivity.AIT_REQUEST);
        } else if (before == 1 && count == 0) {
            deleteMentionAt(start);
        }
    }

    /**
     * One character at position was deleted: if it was part of a mention, the rest of the mention
     * goes too.
     */
    private void deleteMentionAt(int position) {
        for (String name : members.values()) {
            String mention = "@" + name + " ";
            int from = textBefore.indexOf(mention);
            while (from >= 0) {
                if (position >= from && position < from + mention.length()) {
                    if (listener != null) {
                        ignoreChange = true;
                        listener.onTextDelete(from, mention.length());
                        ignoreChange = false;
                    }
                    return;
                }
                from = textBefore.indexOf(mention, from + 1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
    }
}
