/*
 * Runs the two login steps against the portal. login checks the phone, the rules checkbox and, at
 * the second step, the entered code, then calls sendCode or submitCode; submitStudentNumber
 * repeats the submit with a student number. Each callback first checks that view is set, so
 * nothing is drawn without a view. A successful submit stores the user in G.User, then checks in
 * order: ask for the student number, offer an update, or report success. The splash screen's
 * version check also uses needsUpdate.
 */
package login;

import app.helpers.AppHelper;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.LoginBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.SubmitCodeBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Login;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login steps against the portal: send the SMS code (Users/LoginNewVersion), then submit it
 * (users/SubmitRegistrationCodeNewVersion), with the student number when the portal knows no case
 * for the phone. The step is told by the send button's label.
 */
public class LoginPresenter {
    /**
     * The step is chosen by comparing the send button's label with these two texts, so the view
     * must show exactly these labels.
     */
    public static final String SEND_CODE = "ارسال کد";
    public static final String CONTINUE = "ادامه";
    private static final String CONNECTION_ERROR = "خطا در ارتباط با سرور، لطفا باری دیگر تلاش کنید";

    /**
     * Must be set before login; every callback checks it for null before use.
     */
    public LoginView view;
    private final ApiService apiService;

    public LoginPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void login(String phone, String stepLabel, boolean rulesAccepted) {
        if (view == null) {
            return;
        }
        if (phone.trim().isEmpty()) {
            view.ShowError("شماره تلفن همراه را وارد کنید");
            return;
        }
        // The phone must be exactly eleven digits starting with 09 after trimming. For example,
        // "09123456789" passes, while "9123456789" or "+989123456789" fail.
        if (!phone.trim().matches("09\\d{9}")) {
            view.ShowError("شماره تلفن همراه معتبر نیست");
            return;
        }
        if (!rulesAccepted) {
            view.ShowError("لطفا قوانین و مقررات را بپذیرید");
            return;
        }
        // A label containing CONTINUE means a code was already sent. Any other label, such as
        // SEND_CODE, asks for a new code.
        if (stepLabel.contains(CONTINUE)) {
            String code = view.getVerificationCode().trim();
            if (code.isEmpty()) {
                view.ShowError("کد ارسال شده را وارد کنید");
                return;
            }
            // The first submit sends an empty student number; submitStudentNumber supplies one
            // later if the portal needs it.
            submitCode(phone.trim(), code, "");
        } else {
            sendCode(phone.trim());
        }
    }

    /**
     * Submits the code again together with the student number the user gave in the dialog.
     */
    public void submitStudentNumber(String phone, String studentNumber) {
        if (view == null) {
            return;
        }
        // The code is read again from the view, so the user must not have cleared it before giving
        // the student number.
        submitCode(phone.trim(), view.getVerificationCode().trim(), studentNumber);
    }

    private void sendCode(String phone) {
        LoginBody body = new LoginBody();
        body.setPhoneNumber(phone);
        apiService.Login(body).enqueue(new Callback<BasePojo<Login>>() {
            @Override
            public void onResponse(Call<BasePojo<Login>> call, Response<BasePojo<Login>> response) {
                if (view == null) {
                    return;
                }
                if (response.body() != null && response.body().isSuccess()) {
                    // A sent code is reported as onStudentNumberRequired(false), which the view
                    // uses to move to the code step.
                    view.onStudentNumberRequired(false);
                } else {
                    showFailure(response);
                }
            }

            @Override
            public void onFailure(Call<BasePojo<Login>> call, Throwable t) {
                if (view != null) {
                    view.ShowError(CONNECTION_ERROR);
                    // The phone input is unlocked again so the user can correct the number and
                    // retry.
                    view.enablePhoneInput();
                }
            }
        });
    }

    private void submitCode(String phone, String code, String studentNumber) {
        SubmitCodeBody body = new SubmitCodeBody();
        body.setPhoneNumber(phone);
        body.setCode(code);
        body.setStudentNumber(studentNumber);
        apiService.SubmitRegistrationCode(body).enqueue(new Callback<BasePojo<UserInfo>>() {
            @Override
            public void onResponse(Call<BasePojo<UserInfo>> call, Response<BasePojo<UserInfo>> response) {
                if (view == null) {
                    return;
                }
                if (response.body() == null || !response.body().isSuccess()) {
                    showFailure(response);
                    return;
                }
                UserInfo user = AppHelper.jsonToClass(response.body().getResultObject(), UserInfo.class);
                G.User = user;
                // A phone with no case at the portal has to name its student number first.
                if (user.getSummery() == null || user.getSummery().isEmpty()) {
                    view.onStudentNumberRequired(true);
                } else if (needsUpdate(user.getAndroidVersion())) {
                    view.showUpdateDialog("true".equalsIgnoreCase(user.getIsForceUpdate()));
                } else {
                    view.onLoginSuccess(user);
                }
            }

            @Override
            public void onFailure(Call<BasePojo<UserInfo>> call, Throwable t) {
                if (view != null) {
                    view.ShowError(CONNECTION_ERROR);
                }
            }
        });
    }

    /**
     * Shows the portal's status message when it is present and non-empty, otherwise the connection
     * error, and then unlocks the phone input. Callers have already checked view for null.
     */
    private void showFailure(Response<? extends BasePojo<?>> response) {
        if (response.body() != null && response.body().getStatusMessage() != null
                && !response.body().getStatusMessage().isEmpty()) {
            view.ShowError(response.body().getStatusMessage());
        } else {
            view.ShowError(CONNECTION_ERROR);
        }
        view.enablePhoneInput();
    }

    /**
     * True when the portal's latest Android version is newer than this app's version code.
     */
    public static boolean needsUpdate(String latestVersion) {
        // For example, "15" against version code "14" returns true. A null or non-integer value on
        // either side throws NumberFormatException or NullPointerException, both caught, so an
        // unreadable version never asks for an update.
        try {
            return Integer.parseInt(latestVersion.trim()) > Integer.parseInt(G.VersionCode);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
