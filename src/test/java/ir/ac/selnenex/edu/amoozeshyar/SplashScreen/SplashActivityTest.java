/*
 * Checks where the launcher SplashActivity sends the user. It opens intro on first run, login with
 * no saved user, home after signing a saved user in again, login with a message when the saved key
 * is refused, the error screen when the portal is unreachable, and update dialogs for a newer
 * version. route builds a splash and waits for either a started activity or a dialog.
 * setLastVersion edits the portal's version record under its lock before a launch.
 */
package ir.ac.selnenex.edu.amoozeshyar.SplashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Error.ErrorActivity;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.IntroSlider.IntroActivity;
import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.WebView.WebViewActivity;
import standin.PortalStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    /** Starts the launcher and waits for the screen it opens. */
    private Intent route(SplashActivity[] out) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Callers that need the splash afterwards, to click its dialog and read what it starts,
        // pass a one-element array to receive it.
        if (out != null) out[0] = splash;
        AppTestSupport.until(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        // Gives null when the wait ended on a dialog and no activity was started.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensIntroAndNoSavedUserOpensLogin() {
        assertEquals(IntroActivity.class.getName(), route(null).getComponent().getClassName());
        // With FIRSTTIME set, the next launch skips the intro and, with no saved user, opens
        // login.
        PreferenceManager.getDefaultSharedPreferences(G.context).edit().putBoolean("FIRSTTIME", true).commit();
        assertEquals(LoginActivity.class.getName(), route(null).getComponent().getClassName());
    }

    @Test
    public void savedUserIsSignedInAgainAndOpensHome() {
        AppTestSupport.signIn();
        // Clearing G.User makes the splash rebuild the user; name and student number must match
        // what the portal holds for the saved user.
        G.User = null;
        assertEquals(HomeActivity.class.getName(), route(null).getComponent().getClassName());
        assertEquals("سارا", G.User.getName());
        assertEquals("40012345", G.User.getSummery().get(0).getStudentNumber());
    }

    @Test
    public void refusedKeyGoesBackToLoginWithTheMessage() {
        AppTestSupport.signIn();
        // A UNICKEY the portal does not accept sends the user to login, with the expired-session
        // message in ErrorMessage.
        PreferenceManager.getDefaultSharedPreferences(G.context).edit().putString("UNICKEY", "stale").commit();
        Intent login = route(null);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("نشست شما منقضی شده است، دوباره وارد شوید", login.getStringExtra("ErrorMessage"));
    }

    @Test
    public void unreachablePortalShowsTheErrorScreenWhoseExitEndsTheApp() {
        AppTestSupport.signIn();
        // Nothing listens on port 1 of the loopback address, so every API call fails to connect.
        ApiClient.URL_API = "http://127.0.0.1:1/Web/api/";
        assertEquals(ErrorActivity.class.getName(), route(null).getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        // The error screen shows the static ErrorActivity.errorMessage in its label.
        assertEquals(ErrorActivity.errorMessage, ((android.widget.TextView) error.findViewById(R.id.lblErrorMessage)).getText().toString());
        error.findViewById(R.id.btnExit).performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void newerVersionAsksForTheUpdate() {
        AppTestSupport.signIn();
        // Version "2" without force gives the optional dialog, and denying it continues to home.
        setLastVersion("2", "false");
        SplashActivity[] splash = new SplashActivity[1];
        assertEquals(null, route(splash));
        Dialog optional = ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.btn_Deny_Optional).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash[0]).getNextStartedActivity().getComponent().getClassName());

        // Resets the shadow's dialog record so route waits for the new splash's own dialog rather
        // than returning on the old one.
        ShadowDialog.reset();
        // With force, the dialog's confirm opens the update page in WebViewActivity with
        // IsLoginForce set.
        setLastVersion("2", "true");
        assertEquals(null, route(splash));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_case_confirm).performClick();
        Intent page = shadowOf(splash[0]).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(G.WEB_URL_UPDATE, page.getStringExtra("WEB_URL"));
        assertTrue(page.getBooleanExtra("IsLoginForce", false));
    }

    private static void setLastVersion(String version, String force) {
        PortalStandIn portal = StandIns.portal();
        synchronized (portal) {
            JsonObject last = portal.state().getAsJsonObject("lastVersion");
            last.addProperty("androidVersion", version);
            last.addProperty("isForceUpdate", force);
        }
    }
}
