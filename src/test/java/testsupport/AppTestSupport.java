package testsupport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.LoginBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.SubmitCodeBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;
import standin.StandIns;

/** Starts each test against fresh stand-ins and signs the data file's main student in. */
public final class AppTestSupport {
    /**
     * The portal data needs a student with this phone, or the Login call in signIn() fails its
     * isSuccess assertion.
     */
    public static final String PHONE = "09121234567";

    public static void start() {
        StandIns.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit() rather than apply(), so the clearing has finished before the test starts
        // reading preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        G.User = null;
        G.IsHubLogin = false;
        G.ReadCountDecrementNews = 0;
        G.ReadCountDecrementLearns = 0;
        // ApiClient keeps the context of the first test's application in its cookie interceptors.
        OkHttpClient.Builder client = ApiClient.okHttpClient.newBuilder();
        // Only the interceptors at positions 1 and 2 are swapped for ones built on this test's
        // context, and the others keep their order; set() throws if the list holds fewer than
        // three.
        client.interceptors().set(1, new ApiClient.AddCookiesInterceptor(context));
        client.interceptors().set(2, new ApiClient.ReceivedCookiesInterceptor(context));
        // Only code that reads ApiClient.okHttpClient after this line sees the new interceptors.
        ApiClient.okHttpClient = client.build();
        // work-testing is not served: a WorkManager that runs its work at once, on the caller's thread.
        Executor sync = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        // setDelegate replaces the instance WorkManager hands out, so this has to run before the
        // app under test asks for one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(sync), true));
    }

    public static UserInfo signIn() {
        try {
            ApiService api = ApiClient.getClient().create(ApiService.class);
            LoginBody login = new LoginBody();
            login.setPhoneNumber(PHONE);
            // A refused login fails the assertion here, and a missing body throws
            // NullPointerException.
            assertTrue(api.Login(login).execute().body().isSuccess());
            SubmitCodeBody submit = new SubmitCodeBody();
            submit.setPhoneNumber(PHONE);
            // Reads the code that the preceding Login call produced for PHONE; asking before Login
            // would give null.
            submit.setCode(StandIns.portal().smsCode(PHONE));
            // The portal accepts an empty student number whenever the code matches, and it keeps
            // the code for a later submit if the student has no case yet.
            submit.setStudentNumber("");
            BasePojo<UserInfo> answer = api.SubmitRegistrationCode(submit).execute().body();
            assertTrue(answer.getStatusMessage(), answer.isSuccess());
            Gson gson = new Gson();
            // Going through a JSON tree turns the result object into a UserInfo, whatever type the
            // generic body left it as.
            UserInfo user = gson.fromJson(gson.toJsonTree(answer.getResultObject()), UserInfo.class);
            PreferenceManager.getDefaultSharedPreferences(G.context).edit().putInt("USERID", user.getId())
                    .putString("UNICKEY", user.getToken()).putString("PHONENUMBER", user.getPhoneNumber())
                    .putBoolean("FIRSTTIME", true).commit();
            G.User = user;
            return user;
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until cond holds; fails after 10 s. */
    public static void until(BooleanSupplier cond) {
        // The deadline is wall-clock time, so time spent idling the looper counts toward the 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks queued on the main looper, so callbacks that other threads post there
            // happen between checks.
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            // The condition is tested before the deadline, so one that turns true in the last
            // round still passes; fail() throws and ends the loop.
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
