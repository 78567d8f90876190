/*
 * An AppCompatEditText that only passes both constructors, plain and with XML attributes, to its
 * parent.
 */
package ir.ac.selnenex.edu.amoozeshyar.customcomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text box of the comment dialog.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
