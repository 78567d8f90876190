package app.helpers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import ir.ac.selnenex.edu.amoozeshyar.R;

import login.StudentNumberHandler;

/**
 * The student-number dialog's confirm button: an empty number is refused in place, otherwise it is
 * handed on; the dialog stays until the login goes through, so a refused number can be corrected.
 */
public class StudentNumberConfirmListener implements View.OnClickListener {
    private final StudentNumberHandler handler;
    private final AlertDialog dialog;

    public StudentNumberConfirmListener(StudentNumberHandler handler, AlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The field is looked up in the dialog itself, so the dialog must already be showing.
        EditText input = dialog.findViewById(R.id.edt_StudentNumber_DS);
        // Trimmed, so a number made only of spaces counts as empty.
        String studentNumber = input.getText().toString().trim();
        if (studentNumber.isEmpty()) {
            input.setError("شماره دانشجویی را وارد کنید");
            return;
        }
        // The dialog is not dismissed here; the handler decides when it closes.
        handler.onStudentNumber(studentNumber);
    }
}
