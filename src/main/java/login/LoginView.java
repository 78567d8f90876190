package login;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;

/**
 * The login screen as the presenter sees it.
 */
public interface LoginView extends BaseView {
    /**
     * Asks the screen to show or hide the student number prompt; StudentNumberHandler sends the
     * login again with the number.
     */
    void onStudentNumberRequired(boolean required);

    void onLoginSuccess(UserInfo userInfo);

    /**
     * isForce is passed through from the presenter as is.
     */
    void showUpdateDialog(boolean isForce);

    void enablePhoneInput();

    /**
     * The code the user typed from the SMS; login(...) carries only the phone number.
     */
    String getVerificationCode();
}
