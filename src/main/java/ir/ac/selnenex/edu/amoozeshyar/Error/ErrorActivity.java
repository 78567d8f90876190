/*
 * Shows an error screen with a white status bar and the text held in errorMessage; the exit button
 * closes this activity and every activity below it in the task.
 */
package ir.ac.selnenex.edu.amoozeshyar.Error;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;

public class ErrorActivity extends BaseActivity {

    /**
     * Static, so it must be set before this activity starts, since onCreate reads it only once.
     */
    public static String errorMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        SetStatusBarColor(this, Color.parseColor("#ffffff"));
        TextView lblErrorTitle = findViewById(R.id.lblErrorTitle);
        TextView lblErrorMessage = findViewById(R.id.lblErrorMessage);
        TextView btnExit = findViewById(R.id.btnExit);
        lblErrorMessage.setText(errorMessage);
        btnExit.setOnClickListener(v -> finishAffinity());
    }
}
