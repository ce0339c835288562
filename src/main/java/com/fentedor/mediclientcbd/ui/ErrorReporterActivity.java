package com.fentedor.mediclientcbd.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Route "errorReporter": shows the report of an error that ended the app — the stack trace the
 * crash handler passes as "crash_trace" (or a route's "error"/"message" text).
 */
public class ErrorReporterActivity extends AppCompatActivity {

    /** Extra of the crash handler (common.crash.CrashHandler.EXTRA_CRASH_TRACE). */
    public static final String EXTRA_CRASH_TRACE = "crash_trace";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("错误报告");
        TextView text = new TextView(this);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        text.setTextIsSelectable(true);
        text.setText(reportText());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
    }

    private String reportText() {
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            for (String key : new String[]{EXTRA_CRASH_TRACE, "error", "message"}) {
                Object value = extras.get(key);
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    return value.toString();
                }
            }
        }
        return "没有错误信息";
    }
}
