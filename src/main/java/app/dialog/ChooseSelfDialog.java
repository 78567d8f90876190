/*
 * Dialog for picking a dining hall and then loading its reservation plan. The constructor takes
 * the halls and the current hall id and looks up that hall's university id. CaseChooseAdapter
 * lists the halls, marks the current one and reports taps back to this dialog as its
 * CaseSelectListener. Confirming passes the two ids to the FoodReservationActivity's presenter and
 * closes the dialog.
 */
package app.dialog;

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

import app.adapters.CaseChooseAdapter;
import ir.ac.selnenex.edu.amoozeshyar.FoodReservation.FoodReservationActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Selfs;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;
import java.util.Objects;

/**
 * Lists the dining halls; a tapped row becomes selfId and universityId (SelectionClickListener),
 * and confirming loads that hall's plan.
 */
public class ChooseSelfDialog extends DialogFragment implements CaseChooseAdapter.CaseSelectListener {
    /**
     * The ids of the hall to load; they start from the constructor's choice.
     */
    public int selfId, universityId;
    public List<Selfs> selfs;
    public RecyclerView selfsList;
    public Button confirmButton;

    public ChooseSelfDialog(List<Selfs> selfs, int selfId) {
        this.selfs = selfs;
        this.selfId = selfId;
        // The whole list is scanned. If no hall matches, universityId stays 0, and if several
        // halls match, the last one wins.
        for (Selfs self : selfs) {
            if (self.getId() == selfId) {
                universityId = self.getUniversityId();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_choose_self, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both are 95% of the display, for example 1026 by 1824 on a 1080 by 1920 screen. The
        // window starts with a wrap-content height, and the height limit is handed to
        // LayoutChangeListener.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.95);
        Objects.requireNonNull(getDialog()).getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // The listener receives the dialog, its root view and both limits, and runs whenever the
        // view's layout changes.
        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view, width, height));

        selfsList = view.findViewById(R.id.rv_Selfs_dlgChooseSelf);
        confirmButton = view.findViewById(R.id.btn_Confirm_dlgChooseSelf);

        selfsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        selfsList.setAdapter(new CaseChooseAdapter(selfs, requireContext(), selfId, this));
        // The click handler casts the host, so the dialog must be shown from
        // FoodReservationActivity, or the cast throws.
        confirmButton.setOnClickListener(v -> {
            ((FoodReservationActivity) requireActivity()).presenter.loadPlanBySelf(selfId, universityId);
            dismiss();
        });
    }
}
