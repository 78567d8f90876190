/*
 * Drives the intro slider. After setUp starts the app and builds IntroActivity, one test pages
 * through with the next button and checks the page indicator dots, and the other uses the login
 * shortcut. Both expect the exit to start LoginActivity.
 */
package ir.ac.selnenex.edu.amoozeshyar.IntroSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    IntroActivity intro;

    @Before
    public void setUp() {
        AppTestSupport.start();
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    @Test
    public void nextWalksThePagesWithTheDotFollowingThenOpensLogin() {
        // Opening the intro has to leave FIRSTTIME true in default preferences; the false default
        // makes the assertion fail if nothing wrote it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(G.context).getBoolean("FIRSTTIME", false));
        View[] dots = {intro.dotOne, intro.dotTwo, intro.dotThree, intro.dotFour};
        // Three clicks reach pages 1 to 3, and 200 ms of main-looper time lets each page change
        // and dot resize settle. After each click the new page's dot is 15 wide and the previous
        // one 25; for example, on page 2 dotThree is 15 and dotTwo is 25.
        for (int page = 1; page < 4; page++) {
            intro.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(page, intro.viewPager.getCurrentItem());
            assertEquals(15, dots[page].getLayoutParams().width);
            assertEquals(25, dots[page - 1].getLayoutParams().width);
        }
        // A fourth click on the last page leaves the slider for login instead of paging.
        intro.nextButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginButtonOpensLogin() {
        intro.findViewById(R.id.btn_Login_IntroaActivity).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The shortcut also finishes the intro, so back does not return to it.
        assertTrue(intro.isFinishing());
    }
}
