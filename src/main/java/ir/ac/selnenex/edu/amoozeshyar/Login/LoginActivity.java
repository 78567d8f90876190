/*
 * Runs the phone-number login screen as the view side of LoginPresenter, which is attached in
 * onCreate and detached in onDestroy. The send button passes the phone text, its own label and the
 * rules checkbox to presenter.login. The label starts as "ارسال کد" and becomes "ادامه" once a
 * code has gone out, so it also serves as the step marker. The presenter replies through
 * onStudentNumberRequired, which either asks for a student number in a dialog or reveals the code
 * field with a 120-second resend countdown, and through onLoginSuccess or showUpdateDialog. On
 * success the user id, token and phone number are written to the default preferences and
 * HomeActivity opens as a new task. The back key must be pressed twice within five seconds to
 * leave.
 */
package ir.ac.selnenex.edu.amoozeshyar.Login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import login.CheckAnimationListener;
import login.KeyboardLayoutListener;
import login.LoginPresenter;
import login.LoginView;
import login.StudentNumberHandler;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.WebView.WebViewActivity;
import ir.ac.selnenex.edu.amoozeshyar.customcomponents.ExtendedView;

import app.helpers.AppHelper;
import app.helpers.ErrorSnackbar;
import app.helpers.StartForResultHelper;
import app.helpers.StudentNumberConfirmListener;

public class LoginActivity extends BaseActivity implements LoginView {
    public Button sendButton;
    public CheckBox rulesCheckBox;
    public EditText verificationCodeInput;
    public EditText phoneNumberInput;
    public TextView counterText;
    public TextView versionText;
    public TextView signInTitle;
    public ImageView logoImage;
    public ImageView editImage;
    public ImageView checkedImage;
    public ImageView loadingImage;
    public ConstraintLayout container;
    public Guideline topGuideline;
    public Guideline bottomGuideline;
    public ExtendedView lineEdit;
    public AlertDialog studentNumberDialog;
    public String pendingMessage;

    /**
     * Built when the field is initialised. Its view is set only in onCreate, so the activity is
     * attached to it only from there until onDestroy.
     */
    public LoginPresenter presenter = new LoginPresenter(ApiClient.getClient().create(ApiService.class));

    public CountDownTimer counterTimer = null;
    /**
     * Becomes true the first time a code is sent. Later replies then skip the reveal animation and
     * only restart the countdown.
     */
    public boolean codeSent = false;
    /**
     * True during the five-second window after a first back press. In that window a second press
     * exits the app.
     */
    public boolean exitPending = false;
    public CountDownTimer exitTimer;
    public boolean dialogShown = false;


    public static final int REQUEST_CODE_UPDATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SetStatusBarColor(this, Color.parseColor("#ffffff"));
        BindView();
        checkedImage.setVisibility(View.INVISIBLE);
        loadingImage.setVisibility(View.INVISIBLE);
        counterText.setVisibility(View.INVISIBLE);
        verificationCodeInput.setVisibility(View.INVISIBLE);
        // This text is sent to the presenter on every click, and onStudentNumberRequired checks it
        // for "ادامه". Changing the label strings changes the flow.
        sendButton.setText("ارسال کد");
        sendButton.setOnClickListener(view -> presenter.login(
                phoneNumberInput.getText().toString(),
                sendButton.getText().toString(),
                rulesCheckBox.isChecked()
        ));
        // The activity is attached only after the click listener is set. No login can start before
        // this line, because onCreate has not returned yet.
        presenter.view = this;

        final View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this, root)
        );

        // Another screen can open this activity with an "ErrorMessage" extra. The extra is shown
        // only when it is present and not empty.
        if (getIntent().hasExtra("ErrorMessage")) {
            String ErrorMessage = getIntent().getStringExtra("ErrorMessage");
            if (ErrorMessage != null && !ErrorMessage.equals("")) {
                ShowError(ErrorMessage);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the activity from the presenter and stops the countdown so its ticks no longer
        // update this destroyed screen.
        presenter.view = null;
        if (counterTimer != null) counterTimer.cancel();
    }

    @Override
    public void onStudentNumberRequired(boolean required) {
        // true: shows a dialog that cannot be cancelled and asks for a student number. false:
        // moves the screen to the code-entry step.
        if (required) {
            dialogShown = true;
            StudentNumberHandler studentNumberHandler = new StudentNumberHandler(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_studentnumber, null);
            final AlertDialog dialog = new AlertDialog.Builder(LoginActivity.this).create();
            dialog.setView(dialogView);
            View confirmButton = dialogView.findViewById(R.id.btn_Confirm_DS);
            confirmButton.setOnClickListener(
                    new StudentNumberConfirmListener(studentNumberHandler ,dialog));
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(android.R.color.transparent)));

            // The dialog takes 70% of the screen height and 80% of its width. On a 1080×1920
            // screen that gives 864×1344, with y set to 960.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);

            WindowManager.LayoutParams lp;
            lp = dialog.getWindow().getAttributes();

            // Copies the dialog's current window attributes and then overrides only the position
            // and size, so every other setting is kept.
            WindowManager.LayoutParams newlp = new WindowManager.LayoutParams();
            newlp.copyFrom(lp);
            newlp.y = getResources().getDisplayMetrics().heightPixels / 2;
            newlp.width = width;
            newlp.height = height;

            dialog.getWindow().setAttributes(newlp);
            studentNumberDialog = dialog;

            studentNumberDialog.setCancelable(false);
        } else {
            // The label already reads "ادامه", so the code step is already on screen and only the
            // countdown restarts.
            if (sendButton.getText().toString().contains("ادامه")) {
                startCountdown();
            } else {
                // A code went out before, but the label was changed back. The label is restored
                // and the countdown restarts without replaying the animations.
                if (codeSent) {
                    sendButton.setText("ادامه");
                    startCountdown();
                } else {
                    // First code sent. The phone field is locked and the edit icon appears with an
                    // animation, and CheckAnimationListener receives the icon and the phone field.
                    codeSent = true;
                    phoneNumberInput.setEnabled(false);
                    final EditText phoneInput = phoneNumberInput;
                    final ImageView editbtn = editImage;
                    Animation animation = AnimationUtils.
                            loadAnimation(context(), R.anim.checkanimation);
                    editbtn.setVisibility(View.VISIBLE);
                    findViewById(R.id.txt_edit_Login).setVisibility(View.VISIBLE);
                    editbtn.startAnimation(animation);
                    animation.setAnimationListener(new CheckAnimationListener(this,editbtn,phoneInput));

                    sendButton.setText("ادامه");
                    checkedImage.setVisibility(View.VISIBLE);

                    Animation checkanim = AnimationUtils.
                            loadAnimation(context(), R.anim.checkanimation);
                    checkedImage.setAnimation(checkanim);
                    // The code field and counter appear only when the 300 ms line animation
                    // finishes. The countdown starts at that point as well.
                    lineEdit.runAnimation(300, () -> {
                        verificationCodeInput.setVisibility(View.VISIBLE);
                        counterText.setVisibility(View.VISIBLE);
                        verificationCodeInput.requestFocus();
                        startCountdown();
                    });
                }
            }
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Closes the student-number dialog if one was opened on the way to this login.
        if (studentNumberDialog != null) studentNumberDialog.dismiss();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context()).edit();
        editor.putInt("USERID", userInfo.getId());
        editor.putString("UNICKEY", userInfo.getToken());
        editor.apply();
        SharedPreferences.Editor phoneEditor = PreferenceManager.getDefaultSharedPreferences(context()).edit();
        phoneEditor.putString("PHONENUMBER", userInfo.getPhoneNumber());
        phoneEditor.apply();
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        // CLEAR_TOP with NEW_TASK, followed by finish(), means Back from Home does not return to
        // this login screen.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUpdateDialog(boolean isForce) {
        // save user info
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context()).edit();
        // The credentials are saved before any dialog opens, so they stay stored whichever choice
        // the user makes.
        editor.putInt("USERID", G.User.getId());
        editor.putString("UNICKEY", G.User.getToken());
        editor.apply();
        SharedPreferences.Editor phoneEditor = PreferenceManager.getDefaultSharedPreferences(context()).edit();
        phoneEditor.putString("PHONENUMBER", G.User.getPhoneNumber());
        phoneEditor.apply();

        // Forced update: the dialog offers only the confirm button, and its negative handler does
        // nothing.
        if (isForce) {
            AppHelper.showActionDialog(context(), R.layout.dialog_force_update,
                    R.id.btn_case_confirm, false,0 , new AppHelper.ButtonListener() {
                        @Override
                        public void onPositive() {
                            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                            intent.putExtra("WEB_URL",
                                    G.WEB_URL_UPDATE);
                            intent.putExtra("IsLoginForce", true);

                            // The launcher's result callback runs onNegative once the update web
                            // view returns.
                            StartForResultHelper startForResult = StartForResult;
                            startForResult.callback = result -> onNegative();
                            startForResult.launcher.launch(intent, null);
                        }

                        @Override
                        public void onNegative() {}
                    },false);
        }else{
            AppHelper.showActionDialog(context(), R.layout.dialog_optional_update,
                    R.id.btn_Update_Optional, true,R.id.btn_Deny_Optional , new AppHelper.ButtonListener() {
                        @Override
                        public void onPositive() {
                            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                            intent.putExtra("IsLoginForce", false);
                            intent.putExtra("WEB_URL",
                                    G.WEB_URL_UPDATE);

                            StartForResultHelper startForResult = StartForResult;
                            startForResult.callback = result -> onNegative();
                            startForResult.launcher.launch(intent, null);
                        }

                        @Override
                        public void onNegative() {
                            // Declining continues the normal login with the user already held in
                            // G.User. Coming back from the update page reaches here through the
                            // result callback.
                            onLoginSuccess(G.User);
                        }
                    },true);
        }
    }

    @Override
    public void enablePhoneInput() {
        // Does nothing if the field is already enabled, so calling it more than once has no extra
        // effect.
        if (!phoneNumberInput.isEnabled()) {
            phoneNumberInput.setEnabled(true);
        }
    }

    @Override
    public String getVerificationCode() {
        return verificationCodeInput.getText().toString();
    }


    @Override
    public void BindView() {
        sendButton = findViewById(R.id.btn_sendContinue_LoginActivity);
        rulesCheckBox = findViewById(R.id.checkbox_Rules_LoginActivity);
        verificationCodeInput = findViewById(R.id.edt_VerificationCode_LoginActivity);
        phoneNumberInput = findViewById(R.id.edt_PhoneNumber_LoginActivity);
        counterText = findViewById(R.id.txt_Counter_LoginActivity);
        versionText = findViewById(R.id.textView3);
        loadingImage = findViewById(R.id.img_loading_LoginActivity);
        checkedImage = findViewById(R.id.Img_Checked_LoginActivity);
        logoImage = findViewById(R.id.Img_Logo_LoginActivity);
        editImage = findViewById(R.id.img_edit_Login);
        // The edit icon starts disabled. It becomes visible only after the first code is sent.
        editImage.setEnabled(false);
        signInTitle = findViewById(R.id.txt_SignInTitle_LoginActivity);
        container = findViewById(R.id.ContainerConstaint);
        topGuideline = findViewById(R.id.guideline12);
        bottomGuideline = findViewById(R.id.guideline13);
        lineEdit = findViewById(R.id.LineEdt);
        // Shows the app version name behind the "ورژن " prefix.
        versionText.setText("ورژن "+G.VersionName);
    }


    public void startCountdown() {

        // Cancels any running timer so only one countdown writes to counterText at a time.
        if (counterTimer != null) {
            counterTimer.cancel();
        }
        // The resend control of the last countdown is switched off until this one ends.
        counterText.setOnClickListener(null);
        counterText.setClickable(false);

        // Runs for 120,000 ms and ticks once every 1,000 ms.
        counterTimer = new CountDownTimer(120 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = counterText;
                // Clears the padding and the refresh icon that onFinish adds, so a restarted
                // countdown shows plain text.
                counterText.setPadding(0, 0, 0, 0);
                long seconds = millisUntilFinished / 1000;
                // Rounds the seconds down to a whole minute. For 95 s left this gives 60, shown as
                // "1:35"; seconds under 10 are zero-padded, so 65 s shows "1:05".
                while (seconds % 60 != 0) {
                    seconds -= 1;
                }

                // The part before the colon is the whole minutes, and the part after is the
                // remaining seconds, zero-padded to two digits.
                textView.setText((int) (seconds / 60) + ":" + String.format(Locale.US, "%02d", millisUntilFinished / 1000 - seconds));
                TextView secondText = counterText;
                secondText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            @Override
            public void onFinish() {
                TextView secondText = counterText;
                // Shows the refresh icon and empties the text, so only the icon stays visible as
                // the resend control.
                secondText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refreshlogin, 0, 0, 0);

                counterText.setText("");
                // When the timer ends, the counter turns into a resend control that asks for a new
                // code (the send-code step, whatever the button shows) and unlocks the phone field.
                counterText.setOnClickListener((view) -> {

                    presenter.login(phoneNumberInput.getText().toString(),
                            LoginPresenter.SEND_CODE,rulesCheckBox.isChecked());
                    enablePhoneInput();
                });

            }
        }.start();
    }

    @Override
    public void SetClickEffects() {

    }

    @Override
    public void ShowError(String errorText) {
        // The error snackbar is attached to the main constraint container.
        new ErrorSnackbar(context(), container, errorText, 3,
                false ,false).show();
    }

    @Override
    public void ShowSuccess(String text) {
        // Passes the call to the BaseActivity overload that takes a context.
        ShowSuccess(this, text);
    }


    @Override
    public void ShowWarning(String text) {
        // Passes the call to BaseActivity's ShowWaring.
        ShowWaring(this, text);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window stops the reset timer and closes the task. For example,
        // presses at 0 s and 3 s exit the app, while presses at 0 s and 6 s show the toast again.
        if (exitPending) {
            exitTimer.cancel();
            finishAndRemoveTask();
        } else {
            Toast.makeText(context(), "برای خروج از برنامه بار دیگر بر روی بازگشت کلیک کنید",
                    Toast.LENGTH_SHORT).show();
            exitPending = true;
            // Resets exitPending after 5,000 ms. Only onFinish has any effect.
            exitTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    exitPending = false;
                }
            };
            exitTimer.start();
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass.
        super.onResume();
    }
}
