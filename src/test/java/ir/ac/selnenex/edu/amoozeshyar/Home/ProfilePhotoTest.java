/*
 * Checks that picking a profile photo on the home screen uploads it to the portal and shows the
 * stored image in the header. The test signs in and waits until HomeActivity has replaced G.User.
 * It registers fixed PNG bytes under a new MediaStore row, clicks the header image and answers the
 * GET_CONTENT request with that row's Uri. It then polls the image loader until it points at the
 * new file, and finally compares the stored name and bytes in the portal's state with what was
 * picked.
 */
package ir.ac.selnenex.edu.amoozeshyar.Home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.PortalStandIn;
import standin.StandIns;
import testsupport.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Reads what the header image view is loading: Glide keeps its request as a tag on the view,
     * and the request's model field holds what was passed to it. String.valueOf turns a null model
     * into the text "null", so the contains check in the polling loop stays false instead of
     * throwing.
     */
    static String shownImage(HomeActivity home) {
        Object request = home.profileImage.getTag(R.id.glide_custom_view_target_tag);
        return String.valueOf(ReflectionHelpers.<Object>getField(request, "model"));
    }

    @Test
    public void pickedPhotoIsStoredAndShownInHeader() {
        AppTestSupport.start();
        UserInfo signedIn = AppTestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A different object in G.User than the one signIn returned shows that home has loaded the
        // user afresh, and the photo flow works on that user.
        AppTestSupport.until(() -> G.User != signedIn);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // Robolectric's content resolver shadow serves the PNG bytes for the new row's Uri when
        // the app opens it.
        Uri photo = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(home.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PNG));

        home.profileImage.performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returns the row's Uri as the activity result, the way a system picker would answer the
        // pick intent.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // The upload runs asynchronously, so the test polls until the header's model names a file
        // under /Files/Profile/ starting with 1001-.
        AppTestSupport.until(() -> shownImage(home).contains("/Files/Profile/1001-"));
        assertEquals(G.User.getImageName(), shownImage(home));
        PortalStandIn portal = StandIns.portal();
        // Portal state is read while holding the portal's monitor, as every reader in these tests
        // does.
        synchronized (portal) {
            // The image name is a full URL, so cutting off the portal's base URL plus "/Web/"
            // leaves the key used in the portal's images map. For example, base +
            // "/Web/Files/Profile/1001-x.png" becomes "Files/Profile/1001-x.png".
            String name = G.User.getImageName().substring((portal.baseUrl() + "/Web/").length());
            assertTrue(name, name.endsWith(".png"));
            // The first student in the portal's list is taken as the signed-in one. Its imageName
            // must equal the key, and the images map must hold the picked bytes in Base64.
            JsonObject student = portal.state().getAsJsonArray("students").get(0).getAsJsonObject();
            assertEquals(name, student.get("imageName").getAsString());
            assertArrayEquals(PNG, Base64.getDecoder().decode(portal.state().getAsJsonObject("images").get(name).getAsString()));
        }
    }
}
