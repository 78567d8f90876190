package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.Objects;

/**
 * Simple informational dialog with a single OK button that closes it.
 */
public class AboutUsDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //  calculate 90% of display width to set dialog dimensions
        int height = getResources().getDisplayMetrics().heightPixels ;
        // Only width is fixed at 90% of the display; height stays wrap-content so the dialog grows
        // with its text.
        int width = (int) (getResources().getDisplayMetrics().widthPixels *.9);
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        //  transparent window background
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //  init components
        Button btn_ok = view.findViewById(R.id.btn_ok_AUD);

        //  confirm button onClick
        View.OnClickListener ok = view1 -> {
            // Dismissing closes the dialog; no other action is tied to the OK button.
            dismiss();
        };

        //  set onClick listener
        btn_ok.setOnClickListener(ok);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.dialog_about_us, container, false);
    }


}
