/*
 * Shows term codes as selectable items, at most one of which is selected at a time.
 * selectedPosition is null until the first click; a click stores the row's position, redraws every
 * row so only that one is blue with white text and the rest grey, then passes the term code to the
 * TermSelectListener. getSelectedTermCode reads the same field, and the nested
 * GridSpacingDecoration spaces items by their column in a grid.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;
import java.util.Objects;

public class TermCodeAdapter extends RecyclerView.Adapter {

    public Context context;
    public TermSelectListener listener;
    public List<TermCodes> termCodes;

    /**
     * Null means nothing chosen yet; it is compared with the boxed row tags in onBindViewHolder.
     */
    public Integer selectedPosition = null;
    public LinearLayout selectedContainer = null;

    public interface TermSelectListener { void onTermSelected(String termCode); }

    public class TermCodeViewHolder extends RecyclerView.ViewHolder {
        public TextView termCodeView;
        public LinearLayout termContainer;

        public TermCodeViewHolder(View itemView) {
            super(itemView);
            termCodeView = itemView.findViewById(R.id.txt_TermCode_rvItem);
            termContainer = itemView.findViewById(R.id.TermCode_Container);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_termgrade_dgd, parent, false);
        return new TermCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TermCodeViewHolder vH = (TermCodeViewHolder) holder;
        TermCodes item = termCodes.get(position);

        vH.termCodeView.setText(item.getTermCode());
        // The position is stored in the tag so the click handler uses the position from this
        // holder's latest bind.
        vH.termContainer.setTag(position);

        // styling
        if (Objects.equals(selectedPosition, vH.termContainer.getTag())) {
            vH.termContainer.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.blue_500));
            vH.termCodeView.setTextColor(Color.WHITE);
        } else {
            vH.termContainer.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.GreyTerm));
            vH.termCodeView.setTextColor(context.getResources().getColor(R.color.dimGrey));
        }

        vH.termContainer.setOnClickListener(v -> {
            int clickedPosition = (int) vH.termContainer.getTag();
            selectedPosition = clickedPosition;
            // Every row is rebound so the old selection turns grey again; notifying only the
            // clicked row would leave two rows blue.
            notifyDataSetChanged();
            // The listener receives the term code after the redraw has been requested.
            listener.onTermSelected(termCodes.get(clickedPosition).getTermCode());
        });
    }

    @Override
    public int getItemCount() { return termCodes.size(); }

    public TermCodeAdapter(List<TermCodes> termCodes, Context context, TermSelectListener listener) {
        this.termCodes = termCodes;
        this.context = context;
        this.listener = listener;
    }

    public String getSelectedTermCode() {
        // Returns null while no item has been clicked.
        if (selectedPosition != null) {
            return termCodes.get(selectedPosition).getTermCode();
        }
        return null;
    }

    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spanCount;

        public GridSpacingDecoration(int spanCount, int spacing, int edgeSpacing) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            // Integer division spreads 20 px per column: with spanCount 3, columns 0, 1 and 2 get
            // left 20, 14, 7 and right 6, 13, 20, so each inner gap sums to 20.
            int column = pos % spanCount;
            outRect.left = 20 - column * 20 / spanCount;
            outRect.right = (1 + column) * 20 / spanCount;
            // Only the first row gets a top offset, and every item gets a bottom one, so rows sit
            // 20 apart with 20 above the first row.
            if (pos < spanCount) outRect.top = 20;
            outRect.bottom = 20;
        }
    }
}
