package login;

import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;

/**
 * Once the tick has animated in, the edit button works: it unlocks the phone field and puts the
 * send button back to the send-code step.
 */
public class CheckAnimationListener implements Animation.AnimationListener {
    private final LoginActivity activity;
    private final ImageView editButton;
    private final EditText phoneInput;

    public CheckAnimationListener(LoginActivity activity, ImageView editButton, EditText phoneInput) {
        this.activity = activity;
        this.editButton = editButton;
        this.phoneInput = phoneInput;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The button is enabled and given its handler only at the end of the animation, so taps
        // during the tick do nothing here.
        editButton.setEnabled(true);
        editButton.setOnClickListener(v -> {
            phoneInput.setEnabled(true);
            phoneInput.requestFocus();
            // LoginPresenter.login reads this label. Without CONTINUE in it, the next tap sends a
            // new code instead of submitting one.
            activity.sendButton.setText(LoginPresenter.SEND_CODE);
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
