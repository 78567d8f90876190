package ir.ac.selnenex.edu.amoozeshyar.customcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The hour and minute wheels of the reminder dialog.
 */
public class CustomNumberPicker extends NumberPicker {

    /**
     * For creation in code. The two-argument constructor is the one used when inflating from XML.
     */
    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
