package login;

import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Login.LoginActivity;

/**
 * Takes the student number from the dialog and submits the login again with it.
 */
public class StudentNumberHandler {
    private final LoginActivity activity;

    public StudentNumberHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public void onStudentNumber(String studentNumber) {
        activity.dialogShown = false;
        // The number is stored first. It is then sent with whatever the phone field holds now, not
        // the number from the first attempt.
        DateUtils.setStudentNumber(activity, studentNumber);
        activity.presenter.submitStudentNumber(activity.phoneNumberInput.getText().toString(), studentNumber);
    }
}
