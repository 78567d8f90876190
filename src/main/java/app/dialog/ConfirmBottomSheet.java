/*
 * Shows a message in a bottom sheet with confirm and cancel buttons. Confirm runs the callback
 * given to the constructor and then closes the sheet, while cancel only closes it. The message and
 * callback are kept in plain fields, so they must be set before the view is built.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.helpers.AppHelper;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.Objects;

public class ConfirmBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public String message;
    public AppHelper.SuccessCallback callback;
    public Button confirmButton;
    public Button cancelButton;

    public static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;

    public ConfirmBottomSheet(String message, AppHelper.SuccessCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for the DialogStyle
        // theme to take effect.
        setStyle(DEFAULT_STYLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_bottom, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is used without a dialog, for example when it is
        // embedded as an ordinary fragment.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        confirmButton = view.findViewById(R.id.btn_Confirm_dlgcb);
        cancelButton = view.findViewById(R.id.btn_Cancel_dlgcb);
        TextView txt_body = (TextView) view.findViewById(R.id.txt_body_dlgcb);
        txt_body.setText(message);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first. If it throws, dismiss is never reached and the sheet
                // stays open.
                callback.onSuccess();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(v -> dismiss());
    }
}
