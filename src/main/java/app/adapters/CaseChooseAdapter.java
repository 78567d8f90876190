/*
 * Lists Selfs entries in a RecyclerView, each row showing a name and a university name beside a
 * checked or unchecked image. The row whose item id equals selectedCaseId gets the checked image,
 * and that row's image view is kept in checkedImage. Every row's click goes to a
 * SelectionClickListener built from this adapter, the row's holder and its item, and the item id
 * is stored as a tag on both the row and its image.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Selfs;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

public class CaseChooseAdapter extends RecyclerView.Adapter {

    public CaseSelectListener listener;
    public List<Selfs> cases;
    /**
     * Starts equal to selectedCaseId when the adapter is built.
     */
    public int lastSelectedCaseId;
    public int selectedCaseId;
    /**
     * Image view of the most recently bound row whose id matched selectedCaseId; it stays null
     * until such a row is bound.
     */
    public ImageView checkedImage;

    public class CaseViewHolder extends RecyclerView.ViewHolder {
        public TextView caseNameView;
        public TextView universityNameView;
        public ImageView caseImage;

        public CaseViewHolder(View itemView) {
            super(itemView);
            caseImage = itemView.findViewById(R.id.img_case);
            caseNameView = itemView.findViewById(R.id.txt_CaseName_rvc);
            universityNameView = itemView.findViewById(R.id.txt_UniversityName_rvc);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_casechoose, parent, false);
        return new CaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CaseViewHolder vH = (CaseViewHolder) holder;
        Selfs item = cases.get(position);

        // Set to unchecked first because holders are recycled, so a reused view does not keep the
        // check of an earlier item.
        vH.caseImage.setImageResource(R.drawable.unchecked);
        if (selectedCaseId == item.getId()) {
            vH.caseImage.setImageResource(R.drawable.checked);
            checkedImage = vH.caseImage;
        }

        vH.caseNameView.setText(item.getName());
        vH.universityNameView.setText(item.getUniversityName());
        // The id is tagged on both views so either one can be traced back to its Selfs entry.
        vH.itemView.setTag(item.getId());
        vH.caseImage.setTag(item.getId());
        vH.itemView.setOnClickListener(new SelectionClickListener(this, vH, item));
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    public CaseChooseAdapter(List<Selfs> cases, Context context, int selectedCaseId, CaseSelectListener listener) {
        this.cases = cases;
        this.selectedCaseId = selectedCaseId;
        this.lastSelectedCaseId = selectedCaseId;
        this.listener = listener;
    }

    public interface CaseSelectListener {
    }
}
