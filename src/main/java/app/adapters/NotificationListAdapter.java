/*
 * Shows SystemNotification items in a RecyclerView, with a shortened title and a shortened
 * description both cut from the message text, and the creation date beside them. Bind resets each
 * row to the seen look, then paints unseen items with a visible dot and a red-tinted background
 * and records the seen state as a Boolean tag. The click handler reads that tag: an unseen item is
 * set seen, sent to the ClickListener and redrawn, and the full message then opens in a dialog
 * whose callback is a NoOpNotifyCallback.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.listeners.ClickListener;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SystemNotification;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter {

    /**
     * Needed for colour lookups while binding and for building the message dialog.
     */
    public Context context;
    /**
     * Each instance keeps its own list, so a later constructor call leaves the others as they are.
     */
    public List<SystemNotification> notifications;
    public ClickListener clickListener;

    public class NotificationListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView dateView;
        public View unreadDot;
        public View unreadBackground;

        public NotificationListViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_Title_rvsm);
            descView = itemView.findViewById(R.id.txt_desc_rvsm);
            dateView = itemView.findViewById(R.id.txt_date_rvsm);
            unreadDot = itemView.findViewById(R.id.dot_unread);
            unreadBackground = itemView.findViewById(R.id.view_unread);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_systemmessage, parent, false);
        return new NotificationListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationListViewHolder vH = (NotificationListViewHolder) holder;
        SystemNotification item = notifications.get(position);

        // reset unread visuals
        vH.unreadDot.setVisibility(View.INVISIBLE);
        vH.unreadBackground.setBackgroundColor(context.getResources().getColor(R.color.GreyCase));
        // Tag true marks the row as seen; it is overwritten with false below for unseen items and
        // read back on click.
        vH.itemView.setTag(true);

        if (!item.isSeen()) {
            vH.unreadDot.setVisibility(View.VISIBLE);
            vH.unreadBackground.setVisibility(View.VISIBLE);
            vH.unreadBackground.setBackgroundColor(context.getResources().getColor(R.color.LiteRed));
            vH.itemView.setTag(false); // هنوز دیده نشده
        }

        vH.titleView.setText(item.getMessage());
        // Messages over 16 chars become their first 16 plus " ... ": a 25-char message shows 16
        // chars and the dots, a 10-char one shows unchanged.
        if (item.getMessage().length() > 16) {
            String shortTitle = item.getMessage().substring(0, 16) + " ... ";
            vH.titleView.setText(shortTitle);
        }

        vH.descView.setText(item.getMessage());
        // The description uses a 30-char cut instead, so it usually shows more of the message than
        // the title.
        if (item.getMessage().length() > 30) {
            String shortMsg = item.getMessage().substring(0, 30) + " ... ";
            vH.descView.setText(shortMsg);
        }

        vH.dateView.setText(item.getCreateDate());

        vH.itemView.setOnClickListener(v -> {
            // The current adapter position is used, not the bind-time position, because the row
            // may have shifted since it was bound.
            SystemNotification clicked = notifications.get(vH.getAdapterPosition());
            // An unseen notice (tag false) is marked seen through the listener and drawn as read
            if (!(boolean) vH.itemView.getTag()) {
                clicked.setSeen(true);
                clickListener.onItemClick(clicked);
                // The redraw runs bind again, which turns the dot and background to the seen look
                // and sets the tag to true, so the listener fires only once per item.
                notifyItemChanged(vH.getAdapterPosition());
            }
            // The whole message, in a dialog whose button only closes it
            AppHelper.createMessageDialog(context, R.layout.dialog_system_message, R.id.btn_ok_dsm,
                    false, 0, R.id.txt_message_dsm, clicked.getMessage(), new NoOpNotifyCallback(this));
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Keeps the caller's list reference as is; no copy is made.
     */
    public NotificationListAdapter(List<SystemNotification> notifications, Context context, ClickListener clickListener) {
        this.notifications = notifications;
        this.context = context;
        this.clickListener = clickListener;
    }
}
