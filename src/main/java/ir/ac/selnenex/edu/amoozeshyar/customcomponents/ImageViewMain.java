/*
 * An AppCompatImageView that only passes both constructors, plain and with XML attributes, to its
 * parent.
 */
package ir.ac.selnenex.edu.amoozeshyar.customcomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The home screen's profile picture.
 */
public class ImageViewMain extends AppCompatImageView {

    public ImageViewMain(Context context) {
        super(context);
    }

    public ImageViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
