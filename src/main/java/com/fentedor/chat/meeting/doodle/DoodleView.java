package com.fentedor.chat.meeting.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.fentedor.chat.meeting.doodle.action.Action;
import com.fentedor.chat.meeting.doodle.action.MyPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared whiteboard of one session: strokes drawn here (when drawing is enabled) are shown
 * and sent to the others as steps in view-relative coordinates; strokes from others are drawn
 * as they arrive. A clear removes the sender's strokes; the creator answers a sync request with
 * all of its own strokes.
 */
public class DoodleView extends View implements TransactionObserver {
    private static final int STROKE_SIZE = 6;

    private final Map<String, List<Action>> actions = new HashMap<>();
    private final Map<String, MyPath> drawing = new HashMap<>();
    private final List<Transaction> ownSteps = new ArrayList<>();
    private String sessionId;
    private String selfAccount = "";
    private boolean drawEnabled;
    private int color = Color.RED;
    private int currentPage;

    public DoodleView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public void init(String sessionId, String selfAccount) {
        this.sessionId = sessionId;
        this.selfAccount = selfAccount == null ? "" : selfAccount;
        TransactionCenter.getInstance().registerObserver(sessionId, this);
    }

    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public void setPaintColor(int color) {
        this.color = color;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Removes this user's strokes here and for the others. */
    public void clearSelf() {
        actions.remove(selfAccount);
        ownSteps.clear();
        invalidate();
        send(null, new Transaction().makeClearSelfTransaction());
    }

    public void end() {
        if (sessionId != null) {
            TransactionCenter.getInstance().registerObserver(sessionId, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX() / getWidth();
        float y = event.getY() / getHeight();
        Transaction step;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                step = new Transaction().makeStartTransaction(x, y, color);
                break;
            case MotionEvent.ACTION_MOVE:
                step = new Transaction().makeMoveTransaction(x, y, color);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                step = new Transaction().makeEndTransaction(x, y, color);
                break;
            default:
                return true;
        }
        apply(selfAccount, step);
        ownSteps.add(step);
        send(null, step);
        invalidate();
        return true;
    }

    @Override
    public void onTransaction(final String account, final List<Transaction> items) {
        post(new Runnable() {
            @Override
            public void run() {
                for (Transaction item : items) {
                    if (item.getStep() == Transaction.SYNC_REQUEST) {
                        if (!ownSteps.isEmpty()) {
                            TransactionCenter.getInstance().sendToRemote(sessionId, account, new ArrayList<>(ownSteps));
                        }
                    } else {
                        apply(account, item);
                    }
                }
                invalidate();
            }
        });
    }

    private void apply(String account, Transaction step) {
        float x = step.getX() * getWidth();
        float y = step.getY() * getHeight();
        switch (step.getStep()) {
            case Transaction.START: {
                MyPath path = new MyPath(x, y, step.getRgb(), STROKE_SIZE);
                drawing.put(account, path);
                List<Action> list = actions.get(account);
                if (list == null) {
                    list = new ArrayList<>();
                    actions.put(account, list);
                }
                list.add(path);
                break;
            }
            case Transaction.MOVE:
            case Transaction.END: {
                MyPath path = drawing.get(account);
                if (path != null) {
                    path.onMove(x, y);
                }
                if (step.getStep() == Transaction.END) {
                    drawing.remove(account);
                }
                break;
            }
            case Transaction.CLEAR:
                actions.remove(account);
                drawing.remove(account);
                break;
            case Transaction.FLIP:
                currentPage = step.getCurrentPage();
                break;
            default:
                break;
        }
    }

    private void send(String toAccount, Transaction step) {
        List<Transaction> list = new ArrayList<>(1);
        list.add(step);
        TransactionCenter.getInstance().sendToRemote(sessionId, toAccount, list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (List<Action> list : actions.values()) {
            for (Action action : list) {
                action.onDraw(canvas);
            }
        }
    }
}
