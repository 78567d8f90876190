package showcase;

import android.app.Activity;
import android.view.View;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for BubbleShowCase's builder (com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder,
 * not served) under the shrunk name the app uses, with the members it uses: the fields title,
 * description, arrowPositions and showOnceKey (the library's mTitle, mSubtitle,
 * mArrowPositionList, mShowOnce) and the setters below.
 */
public class BubbleShowcaseBuilder {
    public final Activity activity;
    public String title;
    public String description;
    public final List<BubbleShowCase.ArrowPosition> arrowPositions = new ArrayList<>();
    public String showOnceKey;
    public int backgroundColor;
    public int textColor;
    public int titleTextSize = 16;
    public int descriptionTextSize = 14;
    public View targetView;

    /**
     * Unlike the library's builder, there are no title, description or show-once setters here;
     * those fields are assigned directly.
     */
    public BubbleShowcaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowcaseBuilder backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public BubbleShowcaseBuilder textColor(int color) {
        textColor = color;
        return this;
    }

    public BubbleShowcaseBuilder titleTextSize(int size) {
        titleTextSize = size;
        return this;
    }

    public BubbleShowcaseBuilder descriptionTextSize(int size) {
        descriptionTextSize = size;
        return this;
    }

    public BubbleShowcaseBuilder targetView(View view) {
        targetView = view;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase showCase = new BubbleShowCase(activity, title, description, showOnceKey,
                backgroundColor, textColor, titleTextSize, descriptionTextSize, targetView);
        showCase.show();
        return showCase;
    }
}
