/*
 * Collects a typed comment in a dialog sized to part of the screen, with a live counter against
 * 200 characters and cancel and submit buttons. The int type given at construction is stored in
 * the arguments and read back in onCreate, so it survives a rebuild. onViewCreated then wires the
 * counter, a focus listener that hides the picture while the input is focused, and two
 * DialogButtonClickListener instances that read type and commentInput from this dialog when
 * clicked.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.types.DialogTypes;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.customcomponents.CustomEditText;

public class CommentDialog extends DialogFragment {
    /**
     * Read by DialogButtonClickListener on submit: 1 sends the text as a comment, 2 as an opinion,
     * and any other value sends nothing.
     */
    public int type;
    public TextView remainingCountText;
    public TextView titleText;
    public CustomEditText commentInput;
    public ImageView mainImage;
    public Button submitButton, denyButton;

    /** Used when the dialog is rebuilt; the type comes back from the arguments. */
    public CommentDialog() {
    }

    public CommentDialog(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments, so both constructors end with the same value;
        // requireArguments throws if no arguments were ever set.
        type = requireArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_comment,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The window is 80% of screen width by 70% of height, e.g. 1080×2340 pixels gives
        // 864×1638.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * .7);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .8);

        requireDialog().getWindow().setLayout(width, height);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        commentInput = view.findViewById(R.id.edt_Comment_DC);
        remainingCountText = view.findViewById(R.id.txt_RemainPart_DC);
        submitButton = view.findViewById(R.id.btn_Submit_DC);
        denyButton = view.findViewById(R.id.btn_Deny_DC);
        mainImage = view.findViewById(R.id.img_Main_DC);
        mainImage.requestFocus();
        titleText = view.findViewById(R.id.txt_TitleComment_DC);

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text rather than the changed span, e.g. 15 characters
                // typed shows 185 remaining; past 200 the shown number becomes negative.
                String result = commentInput.getText().toString();
                String text =(200 - result.length()) + " کاراکتر از 200 کاراکتر باقی مانده";
                remainingCountText.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commentInput.setOnFocusChangeListener(new HintVisibilityFocusListener(this));

        // Only kinds 1 and 0 change the view; kind 1 sets the comment image, title and hint, and
        // any other kind leaves the layout's defaults.
        switch (DialogTypes.getKind(type)){
            case 1:
                mainImage.setImageResource(R.drawable.nazar);
                mainImage.setScaleType(ImageView.ScaleType.FIT_END);
                titleText.setText("متن نظر خود را بنویسید");
                commentInput.setHint("نظر خود را بنویسید");
                break;

            case 0:
                mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }

        denyButton.setOnClickListener(new DialogButtonClickListener(this, 0));

        submitButton.setOnClickListener(new DialogButtonClickListener(this, 1));

    }

}
