/*
 * Runs the whole app in one Robolectric test and records each screen it reaches. WorkManager is
 * replaced by an instance whose worker runs on one background thread, and the package manager's
 * launch intent picks the first activity. From there next builds each started activity and waits
 * three seconds. It then passes the activity to show, which draws the window into a PNG named
 * after the running counter and prints the visible texts that collect finds.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.shadows.ShadowMediaPlayer;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;

import ir.ac.selnenex.edu.amoozeshyar.R;
import standin.StandIns;
import testsupport.AppTestSupport;

/**
 * The README's start command: opens the manifest's launcher activity in Robolectric against the stand-ins
 * of stubs/ on 127.0.0.1 and goes the way a new user goes (intro, login by SMS code, home, a sign-in on the
 * web whose code home shows and the new-code button, then the news and food cards). Each screen it reaches is saved as target/screens/NN-Name.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {
    /**
     * Counts saved screens; it is incremented before use, so names start at 01.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        AppTestSupport.start();
        // the hub worker runs on a thread of its own, as WorkManager runs it; its sound needs a media info here
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Configuration config = new Configuration.Builder().setExecutor(worker).setTaskExecutor(Runnable::run).build();
        // setDelegate makes this instance the one WorkManager.getInstance returns, so work the app
        // enqueues runs on that thread.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), config, new WorkManagerTaskExecutor(Runnable::run), true));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The first activity is the class the launcher intent names, loaded by reflection and
        // built with that intent.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(splash);
        Activity intro = next(splash);
        // Three next clicks page through the intro, with a screenshot after each.
        for (int i = 0; i < 3; i++) {
            intro.findViewById(R.id.btn_next_IntroaActivity).performClick();
            AppTestSupport.until(() -> true);
            show(intro);
        }
        intro.findViewById(R.id.btn_Login_IntroaActivity).performClick();
        Activity login = next(intro);
        ((EditText) login.findViewById(R.id.edt_PhoneNumber_LoginActivity)).setText(AppTestSupport.PHONE);
        ((CheckBox) login.findViewById(R.id.checkbox_Rules_LoginActivity)).setChecked(true);
        login.findViewById(R.id.btn_sendContinue_LoginActivity).performClick();
        // The code field shows once the portal has issued a code, and that code is typed in before
        // the screenshot.
        AppTestSupport.until(() -> StandIns.portal().smsCode(AppTestSupport.PHONE) != null
                && login.findViewById(R.id.edt_VerificationCode_LoginActivity).isShown());
        ((EditText) login.findViewById(R.id.edt_VerificationCode_LoginActivity)).setText(StandIns.portal().smsCode(AppTestSupport.PHONE));
        show(login);
        login.findViewById(R.id.btn_sendContinue_LoginActivity).performClick();
        AppTestSupport.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = next(login);
        // Waits for G.IsHubLogin before asking StandIns.hub() for a web sign-in, then waits for
        // home's code text to fill.
        AppTestSupport.until(() -> G.IsHubLogin);
        TextView code = home.findViewById(R.id.txt_Code_Main);
        System.out.println("web sign-in, code sent: " + StandIns.hub().webSignIn(AppTestSupport.PHONE));
        AppTestSupport.until(() -> code.length() > 0);
        System.out.println("home shows: " + code.getText());
        show(home);
        // Keeps the shown code, so the wait after the new-code click ends only when a different
        // code appears.
        String first = code.getText().toString();
        home.findViewById(R.id.btn_newcode_main).performClick();
        AppTestSupport.until(() -> code.length() > 0 && !first.equals(code.getText().toString()));
        System.out.println("new-code button, home shows: " + code.getText());
        show(home);
        // The news and food cards each start an activity from home, which is opened and shot in
        // turn.
        home.findViewById(R.id.crd_News_Main).performClick();
        next(home);
        home.findViewById(R.id.crd_feedingReservation_Main).performClick();
        next(home);
        // Stops the worker thread's queued and running work.
        worker.shutdownNow();
    }

    /** Opens the activity that from started, lets its calls finish, and shows it. */
    private Activity next(Activity from) throws Exception {
        AppTestSupport.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // A fixed three-second wall-clock wait, polled through until, gives the new screen's calls
        // time to finish before the shot.
        long end = System.currentTimeMillis() + 3000;
        AppTestSupport.until(() -> System.currentTimeMillis() > end);
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Names follow NN-SimpleName; for example, the third shot of a LoginActivity is
        // 03-LoginActivity.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size, which follows the w400dp-h800dp
        // qualifiers. The NATIVE graphics mode lets draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + file + ")" + texts);
    }

    /**
     * Walks the view tree depth first, skipping views that are not shown along with their
     * children. Each non-empty text goes on its own indented line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
