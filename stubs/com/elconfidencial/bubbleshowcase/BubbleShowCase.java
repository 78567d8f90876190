package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * STAND-IN for BubbleShowCase (com.elconfidencial.bubbleshowcase:bubbleshowcase, not served by any
 * registry here): only what the app uses. A hint bubble (title and description) shown under its
 * target view over a dimmed screen; a tap anywhere closes it. With a show-once key it appears once
 * per install (remembered in the "BubbleShowCasePrefs" preferences, as the library does).
 */
public class BubbleShowCase {
    /**
     * Only TOP here; the library's ArrowPosition also has LEFT, RIGHT and BOTTOM.
     */
    public enum ArrowPosition { TOP }

    public static final String PREFS = "BubbleShowCasePrefs";

    public final Activity activity;
    public final String title, description, showOnceKey;
    public final int backgroundColor, textColor, titleTextSize, descriptionTextSize;
    public final View targetView;
    public FrameLayout overlay;

    public BubbleShowCase(Activity activity, String title, String description, String showOnceKey,
                          int backgroundColor, int textColor, int titleTextSize, int descriptionTextSize,
                          View targetView) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.showOnceKey = showOnceKey;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.titleTextSize = titleTextSize;
        this.descriptionTextSize = descriptionTextSize;
        this.targetView = targetView;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (showOnceKey != null && prefs.getBoolean(showOnceKey, false)) return;
        if (showOnceKey != null) prefs.edit().putBoolean(showOnceKey, true).apply();
        // placed once the target has been laid out, under it
        targetView.post(this::addOverlay);
    }

    /**
     * Draws a plain bubble under the target with no arrow, unlike the library, whose bubble points
     * at its target with an arrow.
     */
    public void addOverlay() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(150, 0, 0, 0));
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> dismiss());

        LinearLayout bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(backgroundColor);
        int padding = dp(12);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.addView(text(title, titleTextSize));
        bubble.addView(text(description, descriptionTextSize));

        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(target);
        content.getLocationInWindow(origin);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.topMargin = target[1] - origin[1] + targetView.getHeight() + dp(8);
        params.leftMargin = params.rightMargin = dp(16);
        overlay.addView(bubble, params);
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setZ(2000000f);
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null)
            ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    private TextView text(String value, int sizeSp) {
        TextView textView = new TextView(activity);
        textView.setText(value);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return textView;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
