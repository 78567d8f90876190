/*
 * Lists university branches with their contact details, one row each. Binding puts a Persian label
 * before each contact line and shows the branch name and website bare. Tapping the website text
 * hands the URL to the HomeActivity's openWebUrl, which is why the adapter needs that activity and
 * not a plain context.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

/**
 * One row per university branch with its contact details; the website opens in the app's web
 * page screen through the home activity.
 */
public class UniversityAdapter extends RecyclerView.Adapter {

    public List<University> universities;
    /**
     * Used both as the inflater's context and as the target of website taps.
     */
    public HomeActivity activity;

    public UniversityAdapter(List<University> universities, HomeActivity activity) {
        this.universities = universities;
        this.activity = activity;
    }

    public class UniversityViewHolder extends RecyclerView.ViewHolder {
        public TextView branchNameView;
        public TextView telephoneView;
        public TextView faxView;
        public TextView emailView;
        public TextView postalAddressView;
        public TextView postCodeView;
        public TextView websiteView;

        /**
         * The seven views are resolved once per inflated row.
         */
        public UniversityViewHolder(View itemView) {
            super(itemView);
            branchNameView = itemView.findViewById(R.id.txt_BranchName_ru);
            telephoneView = itemView.findViewById(R.id.txt_Telephone_ru);
            faxView = itemView.findViewById(R.id.txt_Fax_ru);
            emailView = itemView.findViewById(R.id.txt_Email_ru);
            postalAddressView = itemView.findViewById(R.id.txt_PostalAddress_ru);
            postCodeView = itemView.findViewById(R.id.txt_PostCode_ru);
            websiteView = itemView.findViewById(R.id.txt_Website_ru);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity's inflater is used, and attachToRoot is false so RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.rvitem_university, parent, false);
        return new UniversityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UniversityViewHolder vH = (UniversityViewHolder) holder;
        University item = universities.get(position);

        vH.branchNameView.setText(item.getBranchName());
        // The labelled lines are phone, fax, email, postal address and postcode, in that order.
        vH.telephoneView.setText("تلفن: " + item.getTelephone());
        vH.faxView.setText("فکس: " + item.getFaxNo());
        vH.emailView.setText("ایمیل: " + item.getEmail());
        vH.postalAddressView.setText("نشانی: " + item.getPostalAddress());
        vH.postCodeView.setText("کد پستی: " + item.getPostCode());
        vH.websiteView.setText(item.getWebsite());
        // The listener captures this row's item and is reset on each bind, so a recycled row opens
        // its current branch's site.
        vH.websiteView.setOnClickListener(v -> activity.openWebUrl(item.getWebsite()));
    }

    @Override
    public int getItemCount() {
        return universities.size();
    }
}
