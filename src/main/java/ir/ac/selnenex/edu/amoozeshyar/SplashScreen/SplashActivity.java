/*
 * Decides where the app starts. Without the FIRSTTIME preference it opens the intro. A saved user
 * id of zero or less, or no saved key, opens login. Otherwise GetUserInfo checks the saved
 * session, stores the user in G.User and calls checkVersion. checkVersion compares the portal's
 * Android version with this build, then opens home or shows a forced or optional update dialog.
 * Most exits go through open, which starts the next screen and finishes this one so the splash
 * does not stay on the back stack. Server errors end in ErrorActivity with SERVER_ERROR.
 */
package ir.ac.selnenex.edu.amoozeshyar.SplashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.helpers.AppHelper;
import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Error.ErrorActivity;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.IntroSlider.IntroActivity;
import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LastVersion;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.WebView.WebViewActivity;

import login.LoginPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: intro on the first run, login without a saved user; otherwise the saved user is
 * signed in again, the app version checked, and home opened.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Fixed message that showFatal hands to ErrorActivity for any server or network failure.
     */
    private static final String SERVER_ERROR = "ارتباط با سرور برقرار نشد، لطفا بعدا دوباره تلاش کنید";

    /**
     * Created only after the intro and login checks pass; checkVersion relies on onCreate having
     * set it.
     */
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // FIRSTTIME is true once the intro has been shown.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("FIRSTTIME", false)) {
            open(new Intent(this, IntroActivity.class));
            return;
        }
        if (DateUtils.getUserId(this) <= 0 || DateUtils.getUnicKey(this) == null) {
            open(new Intent(this, LoginActivity.class));
            return;
        }
        apiService = ApiClient.getClient().create(ApiService.class);
        apiService.GetUserInfo().enqueue(new Callback<BasePojo<UserInfo>>() {
            @Override
            public void onResponse(Call<BasePojo<UserInfo>> call, Response<BasePojo<UserInfo>> response) {
                // Retrofit gives a null body for non-2xx replies, so null here means an HTTP error
                // or an unreadable body.
                BasePojo<UserInfo> body = response.body();
                if (body != null && body.isSuccess()) {
                    G.User = AppHelper.jsonToClass(body.getResultObject(), UserInfo.class);
                    checkVersion();
                } else if (body != null || response.code() == 401 || response.code() == 403) {
                    // The portal refused the saved user and key: sign in again.
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    // A 401 or 403 with no body passes an empty message. A 200 with isSuccess
                    // false passes the portal's status message to login.
                    intent.putExtra("ErrorMessage", body != null ? body.getStatusMessage() : "");
                    open(intent);
                } else {
                    // No body and no auth code, for example a 500, is treated as a server failure
                    // rather than a bad session.
                    showFatal();
                }
            }

            @Override
            public void onFailure(Call<BasePojo<UserInfo>> call, Throwable t) {
                showFatal();
            }
        });
    }

    /**
     * Runs only after G.User is set. An empty or unsuccessful reply counts as a server failure,
     * and home is not opened.
     */
    public void checkVersion() {
        apiService.GetLastVersion().enqueue(new Callback<BasePojo<LastVersion>>() {
            @Override
            public void onResponse(Call<BasePojo<LastVersion>> call, Response<BasePojo<LastVersion>> response) {
                if (response.body() == null || !response.body().isSuccess()) {
                    showFatal();
                    return;
                }
                LastVersion lastVersion = AppHelper.jsonToClass(response.body().getResultObject(), LastVersion.class);
                // For example, latest "12" against version code "11" means an update is needed. An
                // unparsable version makes needsUpdate false, so home opens.
                if (!LoginPresenter.needsUpdate(lastVersion.getAndroidVersion())) {
                    openHome();
                } else if ("true".equalsIgnoreCase(lastVersion.getIsForceUpdate())) {
                    // The forced dialog passes 0 for the deny id and false for both flags, where
                    // the optional one passes its deny button and true. Its onNegative is empty,
                    // so this dialog never leads to home.
                    AppHelper.showActionDialog(SplashActivity.this, R.layout.dialog_force_update,
                            R.id.btn_case_confirm, false, 0, new AppHelper.ButtonListener() {
                                @Override
                                public void onPositive() {
                                    openUpdatePage(true);
                                }

                                @Override
                                public void onNegative() {
                                }
                            }, false);
                } else {
                    AppHelper.showActionDialog(SplashActivity.this, R.layout.dialog_optional_update,
                            R.id.btn_Update_Optional, true, R.id.btn_Deny_Optional, new AppHelper.ButtonListener() {
                                @Override
                                public void onPositive() {
                                    openUpdatePage(false);
                                }

                                @Override
                                public void onNegative() {
                                    // Declining the optional update goes straight on to home.
                                    openHome();
                                }
                            }, true);
                }
            }

            @Override
            public void onFailure(Call<BasePojo<LastVersion>> call, Throwable t) {
                showFatal();
            }
        });
    }

    /**
     * The update page; coming back from it after an optional update goes on to home.
     */
    public void openUpdatePage(boolean isForce) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEB_URL", G.WEB_URL_UPDATE);
        intent.putExtra("IsLoginForce", isForce);
        // The static callback is set before launch so it is ready when the update page returns.
        // After a forced update it does nothing, and WebViewActivity calls finishAffinity on back
        // when IsLoginForce is true.
        StartForResult.callback = result -> {
            if (!isForce) {
                openHome();
            }
        };
        StartForResult.launcher.launch(intent);
    }

    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP with NEW_TASK brings home up as the task's start, clearing activities above an
        // existing home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        open(intent);
    }

    public void showFatal() {
        // The static message is set before starting ErrorActivity so it is in place when that
        // screen opens.
        ErrorActivity.errorMessage = SERVER_ERROR;
        open(new Intent(this, ErrorActivity.class));
    }

    /**
     * Finishing after startActivity keeps Back on the next screen from returning here.
     */
    private void open(Intent intent) {
        startActivity(intent);
        finish();
    }
}
