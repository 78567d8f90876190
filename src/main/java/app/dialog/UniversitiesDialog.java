package app.dialog;

import app.adapters.UniversityAdapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the given universities in a vertical list and caps its height once layout shows it is too
 * tall.
 */
public class UniversitiesDialog extends DialogFragment {
    //  attributes
    public static final int DEFAULT_VALUE = 0;
    /**
     * Supplied through the constructor and kept in the arguments, so it is restored if the fragment
     * is recreated.
     */
    public List<University> universities;

    //  UI
    public RecyclerView universityList;
    public Button confirmButton;

    /**
     * public constructor in order to set list to another view
     * @param universities list to showing
     * */
    public UniversitiesDialog(List<University> universities) {
        this.universities = universities;
        Bundle args = new Bundle();
        args.putSerializable("universities", new ArrayList<>(universities));
        setArguments(args);
    }

    /** Used when the dialog is rebuilt; the list comes back from the arguments. */
    public UniversitiesDialog() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //  init controllers
        universityList = view.findViewById(R.id.rv_University_du);
        confirmButton = view.findViewById(R.id.btn_ok);

        //  university list is a recycler view
        universityList.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));
        // Assumes the hosting activity is a HomeActivity; any other host throws ClassCastException
        // here.
        universityList.setAdapter(new UniversityAdapter(universities, (HomeActivity) requireActivity()));

        //  confirm button onClick
        View.OnClickListener dismiss = view1 -> {
            dismiss();
        };

        //  set onClick listener
        confirmButton.setOnClickListener(dismiss);

        //  calculate 90% of display size to set dialog dimensions
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .9);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * .9);

        // Starts as wrap-content; LayoutChangeListener later caps the height at the 90% value
        // computed above when content grows past it.
        requireDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        //  set listener to the view
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view, width, height));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        universities = (List<University>) requireArguments().getSerializable("universities");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.dialog_universities, container, false);
    }
}
