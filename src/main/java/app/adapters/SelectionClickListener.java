/*
 * Handles clicks for two kinds of selectable rows, chosen by which constructor ran. For
 * FoodInfoAdapter rows it toggles a Boolean check state kept in the row view's tag and posts a
 * FoodSelectionEvent on the default EventBus. For CaseChooseAdapter rows it moves the single check
 * mark to the tapped row and records that row's id in the adapter. It then passes the chosen Selfs
 * to the ChooseSelfDialog behind the adapter's listener and to that dialog's
 * FoodReservationActivity.
 */
package app.adapters;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.dialog.ChooseSelfDialog;
import ir.ac.selnenex.edu.amoozeshyar.FoodReservation.FoodReservationActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.OtherSellItems;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Selfs;
import ir.ac.selnenex.edu.amoozeshyar.R;

public final class SelectionClickListener implements View.OnClickListener {

    /**
     * owner, holder and item are typed as Object so both row kinds fit one class; onClick casts
     * them back according to kind.
     */
    public final Object owner;
    public final Object holder;
    public final Object item;
    /**
     * 0 for food info rows and 1 for case rows, set only by the constructors.
     */
    public final int kind;

    public SelectionClickListener(FoodInfoAdapter adapter, FoodInfoAdapter.FoodInfoViewHolder holder, OtherSellItems item) {
        this.kind = 0;

        this.owner = adapter;
        this.holder = holder;
        this.item = item;
    }

    public SelectionClickListener(CaseChooseAdapter adapter, CaseChooseAdapter.CaseViewHolder holder, Selfs self) {
        this.kind = 1;

        this.owner = adapter;
        this.holder = holder;
        this.item = self;
    }


    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FoodInfoAdapter owner = (FoodInfoAdapter) this.owner;
                FoodInfoAdapter.FoodInfoViewHolder holder = (FoodInfoAdapter.FoodInfoViewHolder) this.holder;
                OtherSellItems item = (OtherSellItems) this.item;

                // The tag holds the current check state, which bind resets to false. The event
                // carries the new state, so a checked row posts false and becomes unchecked.
                if ((boolean) holder.itemView.getTag()) {
                    EventBus.getDefault().post(owner.new FoodSelectionEvent(item, false));
                    holder.itemView.setTag(false);
                    holder.checkView.setImageResource(R.drawable.unchecked);
                } else {
                    EventBus.getDefault().post(owner.new FoodSelectionEvent(item, true));
                    holder.itemView.setTag(true);
                    holder.checkView.setImageResource(R.drawable.checked);
                }
                break;

            case 1:
                CaseChooseAdapter caseAdapter = (CaseChooseAdapter) this.owner;
                CaseChooseAdapter.CaseViewHolder caseHolder = (CaseChooseAdapter.CaseViewHolder) this.holder;
                Selfs self = (Selfs) this.item;

                // The case row's tag must hold an Integer id, and tapping the already selected row
                // does nothing. If checkedImage is still null nothing changes at all, so some row
                // must already be marked checked.
                if ((int) caseHolder.itemView.getTag() != caseAdapter.lastSelectedCaseId) {
                    if (caseAdapter.checkedImage != null) {
                        caseAdapter.checkedImage.setImageResource(R.drawable.unchecked);
                        caseHolder.caseImage.setImageResource(R.drawable.checked);
                        caseAdapter.checkedImage = caseHolder.caseImage;
                        caseAdapter.lastSelectedCaseId = (int) caseHolder.itemView.getTag();

                        // Pass the chosen self to the dialog and its reservation screen
                        ChooseSelfDialog selfDialog = (ChooseSelfDialog) caseAdapter.listener;
                        // The adapter's listener must be a ChooseSelfDialog attached to a
                        // FoodReservationActivity, or the casts and requireActivity throw.
                        selfDialog.selfId = self.getId();
                        selfDialog.universityId = self.getUniversityId();
                        ((FoodReservationActivity) selfDialog.requireActivity()).selfs = self;
                        FoodReservationActivity activity = (FoodReservationActivity) selfDialog.requireActivity();
                        // The dialog and the selfs field are updated for any id. The
                        // activity's name views are set only when the id is positive.
                        if (self.getId() > 0) {
                            activity.selfs = self;
                            activity.universityNameText.setText(self.getUniversityName());
                            // The field name is read back through activity.selfs, which was just
                            // set to self.
                            activity.fieldNameText.setText(activity.selfs.getName());
                        }
                    }
                }
                break;
        }
    }
}
