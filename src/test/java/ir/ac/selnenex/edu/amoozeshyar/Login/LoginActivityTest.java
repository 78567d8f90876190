/*
 * Exercises the SMS-code login screen against the portal: sending a code, refusing a wrong one,
 * asking for a student number, the validation messages and the resend countdown. Waits go through
 * waitFor, which advances the main looper between polls so snackbars, dialogs and timers can
 * progress. Outcomes are read from the snackbar text, the started intents, G.User and the codes
 * the portal records per phone.
 */
package ir.ac.selnenex.edu.amoozeshyar.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String PHONE = AppTestSupport.PHONE;
    LoginActivity login;

    @Before
    public void setUp() {
        AppTestSupport.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Like AppTestSupport.until, but lets the screen's animations and timers run too. */
    private static void waitFor(BooleanSupplier cond) {
        AppTestSupport.until(() -> {
            // Each poll moves the looper's clock on by 100 ms before testing, so a condition that
            // depends on a delayed task can become true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }

    private void waitForMessage(String message) {
        waitFor(() -> {
            // The snackbar's text view exists only while a snackbar is shown, hence the null
            // check.
            TextView bar = login.findViewById(com.google.android.material.R.id.snackbar_text);
            return bar != null && message.equals(bar.getText().toString());
        });
    }

    /**
     * The request needs both a phone and the ticked rules box. The method returns only once the
     * code field is visible, which marks that the send was accepted.
     */
    private void sendCode(String phone) {
        login.phoneNumberInput.setText(phone);
        login.rulesCheckBox.setChecked(true);
        login.sendButton.performClick();
        waitFor(() -> login.verificationCodeInput.getVisibility() == View.VISIBLE);
    }

    @Test
    public void codeIsSentAWrongOneRefusedAndTheRightOneOpensHome() {
        sendCode(PHONE);
        // Once a code has been sent, the send button carries this continue label.
        assertEquals("ادامه", login.sendButton.getText().toString());
        // A code the portal never issued must give the wrong-code message and keep the user on
        // this screen.
        login.verificationCodeInput.setText("00000");
        login.sendButton.performClick();
        waitForMessage("کد وارد شده صحیح نیست");

        // smsCode gives the code the portal recorded for that phone.
        login.verificationCodeInput.setText(StandIns.portal().smsCode(PHONE));
        login.sendButton.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("احمدی", G.User.getFamily());
        // The user id 1001 is saved in default preferences under USERID for later launches.
        assertEquals(1001, PreferenceManager.getDefaultSharedPreferences(G.context).getInt("USERID", 0));
    }

    @Test
    public void aPhoneWithNoCaseNamesItsStudentNumberAndAWrongOneKeepsTheDialog() {
        // For this phone a correct code opens the student-number dialog rather than home. Here
        // 99999999 is refused and 40233344 is accepted.
        String phone = "09191234567";
        sendCode(phone);
        login.verificationCodeInput.setText(StandIns.portal().smsCode(phone));
        login.sendButton.performClick();
        waitFor(() -> login.studentNumberDialog != null && login.studentNumberDialog.isShowing());
        AlertDialog dialog = login.studentNumberDialog;
        EditText number = dialog.findViewById(R.id.edt_StudentNumber_DS);
        number.setText("99999999");
        dialog.findViewById(R.id.btn_Confirm_DS).performClick();
        waitForMessage("شماره دانشجویی یافت نشد");
        // A refused number leaves the dialog open for another try.
        assertTrue(dialog.isShowing());

        number.setText("40233344");
        dialog.findViewById(R.id.btn_Confirm_DS).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("40233344", G.User.getSummery().get(0).getStudentNumber());
        // Acceptance dismisses the dialog.
        assertFalse(dialog.isShowing());
        // the second submit's session cookie replaced the first one's
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(login)
                .getStringSet(ApiClient.AddCookiesInterceptor.PREF_COOKIES, null).size());
    }

    @Test
    public void emptyPhoneAndUntickedRulesEachGiveTheirMessage() {
        // The checks run in order: an empty phone is reported first, then the unticked rules.
        // Neither attempt reaches the portal, so no code is recorded for PHONE.
        login.sendButton.performClick();
        waitForMessage("شماره تلفن همراه را وارد کنید");
        login.phoneNumberInput.setText(PHONE);
        login.sendButton.performClick();
        waitForMessage("لطفا قوانین و مقررات را بپذیرید");
        assertEquals(null, StandIns.portal().smsCode(PHONE));
    }

    @Test
    public void resendAfterTheCountdownAsksForOneNewCode() {
        sendCode(PHONE);
        String first = StandIns.portal().smsCode(PHONE);
        // 121 seconds of main-looper time runs out the countdown, after which a click on the
        // counter text asks for a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        login.counterText.performClick();
        // Waits for both a code different from the first one and a restarted counter text.
        waitFor(() -> !first.equals(StandIns.portal().smsCode(PHONE)) && login.counterText.getText().length() > 0);
        // During the new countdown the counter is no resend control.
        assertFalse(login.counterText.hasOnClickListeners());
        assertEquals("ادامه", login.sendButton.getText().toString());
    }
}
