/*
 * Binds the user's cases to rows and lets a tap switch the current case. A row is current when its
 * student number equals the one DateUtils stores for the activity. A tap stores that number
 * through DateUtils.setStudentNumber and redraws every row so the highlight moves. When the host
 * is HomeActivity, the tap also refreshes the home header through populateUserInfo.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DateUtils;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

/**
 * The user's cases, one per row; the current one is marked. Picking a case makes it the current
 * one (its student number is saved, so the requests' StudentNumber header follows) and the home
 * header shows it.
 */
public class SummeryAdapter extends RecyclerView.Adapter<SummeryAdapter.CaseViewHolder> {
    public List<Summery.UserSummery> cases;
    public FragmentActivity activity;

    public SummeryAdapter(List<Summery.UserSummery> cases, FragmentActivity activity) {
        this.cases = cases;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.rvitem_summery, parent, false);
        return new CaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CaseViewHolder holder, int position) {
        Summery.UserSummery userSummery = cases.get(position);
        holder.studentNumberText.setText(userSummery.getStudentNumber());
        // The level and the field name share one text view, separated by a space.
        holder.fieldNameText.setText(userSummery.getLvlName() + " " + userSummery.getFieldName());
        holder.branchNameText.setText(userSummery.getBranchName());
        holder.lastStateText.setText(userSummery.getLastState());
        // equals is called on the case's number, so each case must carry a non-null student
        // number.
        boolean current = userSummery.getStudentNumber().equals(DateUtils.getStudentNumber(activity));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity,
                current ? R.color.home_case_selected : R.color.home_case_normal));
        // The listener is replaced on every bind, so a recycled row always acts for the case it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            DateUtils.setStudentNumber(activity, userSummery.getStudentNumber());
            // A full refresh is needed because both the previously current row and the tapped row
            // change colour.
            notifyDataSetChanged();
            // In any other host activity the number is still saved, but no header is refreshed.
            if (activity instanceof HomeActivity)
                ((HomeActivity) activity).populateUserInfo();
        });
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    /**
     * A static class, so it holds no reference to the adapter; the four views are found once per
     * inflated row.
     */
    public static class CaseViewHolder extends RecyclerView.ViewHolder {
        public TextView studentNumberText, fieldNameText, branchNameText, lastStateText;

        public CaseViewHolder(@NonNull View itemView) {
            super(itemView);
            studentNumberText = itemView.findViewById(R.id.txt_StudentNumber_rvs);
            fieldNameText = itemView.findViewById(R.id.txt_FieldName_rvs);
            branchNameText = itemView.findViewById(R.id.txt_BranchName_rvs);
            lastStateText = itemView.findViewById(R.id.txt_LastState_rvs);
        }
    }
}
