/*
 * Caps the height of a dialog window once its content grows too tall. Each constructor stores the
 * dialog, the observed view, a window width and a fallback height, and sets kind to record which
 * of six dialog classes target is. onLayoutChange casts target back by kind, measures the view,
 * and if it is taller than 90% of the screen height, sets the window to width by maxHeight. Until
 * that happens the window keeps whatever layout the dialog gave it.
 */
package app.dialog;

import android.view.View;

import java.util.Objects;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // attributes
    public final int width, maxHeight;
    /**
     * The view whose height is measured; the callback ignores its own v argument and reads this
     * one.
     */
    public final View view;
    /**
     * Held as Object so one field serves all six dialog classes; its real class always matches
     * kind because each constructor sets both together.
     */
    public final Object target;
    //  set by the constructor used, selects the dialog type of target
    public final int kind;

    /**
     * Runs whenever the registered view's layout changes, so the height check repeats on each of
     * those passes.
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kinds 0 to 4 come from the Summery, Financial, FoodReceipt, FoodInfo and ChooseSelf
        // constructors; the Universities constructor sets 5, which falls to default. Every branch
        // runs the same check.
        switch (kind){
            case 0:{
                SummeryDialog target = (SummeryDialog) this.target;
                View view = this.view;
                int width = this.width;
                int maxHeight = this.maxHeight;

                {
                    // Throws NullPointerException if the dialog was null, since the cast above
                    // lets null through.
                    Objects.requireNonNull(target);
                    int height = view.getHeight();
                    // The threshold is 90% of screen height, e.g. 2000 pixels gives 1800; content
                    // 2100 pixels tall exceeds it and the window is set to width by maxHeight,
                    // while 1700 leaves the window as it was.
                    int maxHeight2 = (int) (target.getResources().getDisplayMetrics().heightPixels * .9);
                    if(height > maxHeight2 ) {
                        // The height applied is the constructor's maxHeight, not the computed
                        // threshold; SummeryDialog and UniversitiesDialog both pass 90% of screen
                        // height, the same figure as the threshold.
                        target.requireDialog().getWindow().setLayout(width, maxHeight);
                    }
                }
                break;
            }
            case 1:{
                FinancialDialog target = (FinancialDialog) this.target;
                View view = this.view;
                int width = this.width;
                int maxHeight = this.maxHeight;

                {
                    Objects.requireNonNull(target);
                    int height = view.getHeight();
                    int maxHeight2 = (int) (target.getResources().getDisplayMetrics().heightPixels * .9);
                    if(height > maxHeight2 ) {
                        target.requireDialog().getWindow().setLayout(width, maxHeight);
                    }
                }
                break;
            }
            case 2:{
                FoodReceiptDialog target = (FoodReceiptDialog) this.target;
                View view = this.view;
                int width = this.width;
                int maxHeight = this.maxHeight;

                {
                    Objects.requireNonNull(target);
                    int height = view.getHeight();
                    int maxHeight2 = (int) (target.getResources().getDisplayMetrics().heightPixels * .9);
                    if(height > maxHeight2 ) {
                        target.requireDialog().getWindow().setLayout(width, maxHeight);
                    }
                }
                break;
            }
            case 3:{
                FoodInfoDialog target = (FoodInfoDialog) this.target;
                View view = this.view;
                int width = this.width;
                int maxHeight = this.maxHeight;

                {
                    Objects.requireNonNull(target);
                    int height = view.getHeight();
                    int maxHeight2 = (int) (target.getResources().getDisplayMetrics().heightPixels * .9);
                    if(height > maxHeight2 ) {
                        target.requireDialog().getWindow().setLayout(width, maxHeight);
                    }
                }
                break;
            }
            case 4:{
                ChooseSelfDialog target = (ChooseSelfDialog) this.target;
                View view = this.view;
                int width = this.width;
                int maxHeight = this.maxHeight;

                {
                    Objects.requireNonNull(target);
                    int height = view.getHeight();
                    int maxHeight2 = (int) (target.getResources().getDisplayMetrics().heightPixels * .9);
                    if(height > maxHeight2 ) {
                        target.requireDialog().getWindow().setLayout(width, maxHeight);
                    }
                }
                break;
            }
            default:{
                UniversitiesDialog target = (UniversitiesDialog) this.target;
                View view = this.view;
                int width = this.width;
                int maxHeight = this.maxHeight;

                {
                    Objects.requireNonNull(target);
                    int height = view.getHeight();
                    int maxHeight2 = (int) (target.getResources().getDisplayMetrics().heightPixels * .9);
                    if(height > maxHeight2 ) {
                        target.requireDialog().getWindow().setLayout(width, maxHeight);
                    }
                }
                break;
            }
        }
    }

    /**
     * Each constructor differs only in the dialog class it accepts and the kind it records.
     */
    public LayoutChangeListener(UniversitiesDialog target, View view, int width, int maxHeight){
        this.target = target;
        this.view = view;
        this.width = width;
        this.maxHeight = maxHeight;
        this.kind = 5;
    }

    public LayoutChangeListener(SummeryDialog target, View view, int width, int maxHeight){
        this.target = target;
        this.view = view;
        this.width = width;
        this.maxHeight = maxHeight;
        this.kind = 0;
    }

    public LayoutChangeListener(FinancialDialog target, View view, int width, int maxHeight){
        this.target = target;
        this.view = view;
        this.width = width;
        this.maxHeight = maxHeight;
        this.kind = 1;
    }

    public LayoutChangeListener(FoodReceiptDialog target, View view, int width, int maxHeight){
        this.target = target;
        this.view = view;
        this.width = width;
        this.maxHeight = maxHeight;
        this.kind = 2;
    }

    public LayoutChangeListener(FoodInfoDialog target, View view, int width, int maxHeight){
        this.target = target;
        this.view = view;
        this.width = width;
        this.maxHeight = maxHeight;
        this.kind = 3;
    }

    public LayoutChangeListener(ChooseSelfDialog target, View view, int width, int maxHeight){
        this.target = target;
        this.view = view;
        this.width = width;
        this.maxHeight = maxHeight;
        this.kind = 4;
    }


}
