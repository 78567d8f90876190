/*
 * Drives the comment and opinion dialogs from the home menu of a signed-in app and checks what the
 * portal recorded by reading its contactUs array. One test sends a comment, then an opinion, and
 * checks their order, type and text. The other submits nothing and checks that the dialog stays
 * and nothing is recorded.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.click;
import static app.dialog.DialogTestSupport.shown;
import static app.dialog.DialogTestSupport.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.PortalStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest {
    HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.start();
        AppTestSupport.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    CommentDialog open(int menuItem) {
        click(home, R.id.img_nav_Main);
        click(home, menuItem);
        return shown(home, "fragment_commentDialog");
    }

    /**
     * Copied under the portal's lock, so a test reads a fixed snapshot while answers may still be
     * written.
     */
    static JsonArray messages() {
        PortalStandIn portal = StandIns.portal();
        synchronized (portal) {
            return portal.state().getAsJsonArray("contactUs").deepCopy();
        }
    }

    @Test
    public void aCommentAndAnOpinionReachThePortalWithTheirType() {
        CommentDialog comment = open(R.id.txt_Comment_Menu);
        comment.commentInput.setText("کلاس ها دیر شروع می شود");
        // The typed text has 23 characters (18 letters and 5 spaces), so 200 - 23 leaves 177.
        assertEquals("177 کاراکتر از 200 کاراکتر باقی مانده", comment.remainingCountText.getText().toString());
        comment.submitButton.performClick();
        // Waits until the portal holds one message and the dialog is gone before opening the next
        // one.
        AppTestSupport.until(() -> messages().size() == 1 && !comment.isAdded());

        CommentDialog opinion = open(R.id.txt_Opinion_Menu);
        assertEquals("متن نظر خود را بنویسید", opinion.titleText.getText().toString());
        opinion.commentInput.setText("برنامه خوبی است");
        opinion.submitButton.performClick();
        AppTestSupport.until(() -> messages().size() == 2 && !opinion.isAdded());

        JsonArray sent = messages();
        // Records are kept in send order: the comment is type 1 and the opinion type 2.
        assertEquals(1, sent.get(0).getAsJsonObject().get("ContactUsType").getAsInt());
        assertEquals("کلاس ها دیر شروع می شود", sent.get(0).getAsJsonObject().get("Description").getAsString());
        assertEquals(2, sent.get(1).getAsJsonObject().get("ContactUsType").getAsInt());
    }

    @Test
    public void aRefusalShowsThePortalsMessageAndKeepsTheDialog() {
        CommentDialog comment = open(R.id.txt_Comment_Menu);
        // Submitting with an empty input must bring back the length message as a snackbar, with no
        // record added.
        comment.submitButton.performClick();
        assertEquals("متن پیام باید بین ۱ تا ۲۰۰ کاراکتر باشد", snackbar(home));
        assertTrue(comment.isAdded());
        assertEquals(0, messages().size());
    }
}
