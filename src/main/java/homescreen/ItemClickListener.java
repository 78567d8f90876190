/*
 * Turns a home screen click into its effect by the action number fixed at construction. onClick is
 * one switch: some numbers call a ContactUsPresenter request, and others start an activity, show a
 * fragment or dialog, open a portal page, or handle the web-login code. Adding an action means a
 * new case here and a view given that number; numbers without a case do nothing.
 */
package homescreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.dialog.CourseScheduleDialog;

import com.google.common.io.ByteStreams;
import com.microsoft.signalr.HubConnectionState;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.FoodReservation.FoodReservationActivity;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.SignalR.SignalR;
import ir.ac.selnenex.edu.amoozeshyar.News.NewsActivity;

import java.io.IOException;
import java.io.InputStream;

import notifications.NotificationListFragment;

/**
 * The home screen's numbered clicks, 0 to 16 (HomeActivity.onCreate gives each view its number).
 */
public class ItemClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * Fixed for the listener's life; ClickEffectHelper makes one listener per view.
     */
    public final int action;

    public ItemClickListener(HomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: // case card: the current case's details
                activity.presenter.getCaseDetail();
                break;
            case 1: // news
                NewsActivity.start(activity, true);
                break;
            case 2: // learning
                NewsActivity.start(activity, false);
                break;
            case 3: // menu
                HomeMenuFragment.show(activity);
                break;
            case 4: // the web portal, where the login code is used
                activity.openWebUrl(G.WEB_URL);
                break;
            case 5: // frequently asked questions
                activity.openWebUrl(G.WEB_URL + "/User/Home/FAQ");
                break;
            case 6: // profile photo: the picked image goes to the portal in base64
                // Set on the shared StartForResult helper before launching, so this pick's result
                // comes here; a later launch through the helper replaces it.
                activity.StartForResult.callback = result -> {
                    // A cancelled pick or one with no data returns without any message.
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                    Uri uri = result.getData().getData();
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        // The extension is derived from the content's MIME type, for example
                        // image/png gives png, and is null when the type is unknown.
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
                        // The whole image is read into memory; NO_WRAP keeps the base64 text free
                        // of line breaks.
                        activity.presenter.uploadProfileImage(Base64.encodeToString(ByteStreams.toByteArray(in), Base64.NO_WRAP), extension);
                    } catch (IOException e) {
                        // A failure to open or read the image shows the error, and nothing is
                        // uploaded.
                        activity.ShowError("خطا در دریافت اطلاعات لطفا باری دیگر تلاش کنید");
                    }
                };
                activity.StartForResult.launcher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                break;
            case 7: // food reservation
                activity.startActivity(new Intent(activity, FoodReservationActivity.class));
                break;
            case 8: // grades
                activity.presenter.getTermCodes();
                break;
            case 9: // financial statement
                activity.presenter.getFinancial();
                break;
            case 10: // system notices
                NotificationListFragment.show(activity);
                break;
            case 11: // weekly programme
                new CourseScheduleDialog(false).show(activity.getSupportFragmentManager(), "fragment_weeklyProgram");
                break;
            case 12: // average summary
                activity.presenter.getAverageSummery();
                break;
            case 13: // loans
                activity.presenter.getLoanInfo();
                break;
            case 14: // exam times
                new CourseScheduleDialog(true).show(activity.getSupportFragmentManager(), "fragment_examTimes");
                break;
            case 15: // ask the hub for a new web-login code; the old one is cleared meanwhile
                // Called directly because a click already runs on the UI thread; the null code
                // empties the box and hides the bar.
                new UiUpdateRunnable(activity, null).run();
                // The request goes out only while the hub is connected; otherwise the box is just
                // cleared. The phone number comes from default preferences and is null if never
                // saved.
                if (SignalR.hubConnection != null && SignalR.hubConnection.getConnectionState() == HubConnectionState.CONNECTED)
                    SignalR.hubConnection.send("DeliverOTP",
                            PreferenceManager.getDefaultSharedPreferences(activity).getString("PHONENUMBER", null));
                break;
            case 16: // copy the web-login code
                // Copies the text as shown, in the spaced-out form UiUpdateRunnable puts in the
                // box.
                activity.copyCode(activity.codeText.getText().toString());
                break;
        }
    }
}
