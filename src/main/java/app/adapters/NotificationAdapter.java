/*
 * Binds SystemNotification items to rows that show the message twice, once cut short as a title
 * and once as a description, plus the creation date. Unseen items get a visible dot and a
 * red-tinted background, and the row's tag holds a Boolean seen flag that the click handler reads
 * back. Clicking an unseen row marks it seen, hands it to the ClickListener and rebinds it; every
 * click then opens a dialog with the full message.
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

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Used for colour lookups during bind and as the context of the message dialog.
     */
    public Context context;
    public ClickListener clickListener;
    /**
     * Each instance keeps its own list, so building a new adapter leaves one still showing as it is.
     */
    public List<SystemNotification> notifications;

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView dateView;
        public View unreadDot;
        public View unreadBackground;

        public NotificationViewHolder(View itemView) {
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
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder vH = (NotificationViewHolder) holder;
        SystemNotification item = notifications.get(position);

        // reset unread visuals
        vH.unreadDot.setVisibility(View.INVISIBLE);
        vH.unreadBackground.setBackgroundColor(context.getResources().getColor(R.color.GreyCase));
        // Tag true means seen; the click handler casts it back to boolean to decide whether to
        // report the item.
        vH.itemView.setTag(true);

        if (!item.isSeen()) {
            vH.unreadDot.setVisibility(View.VISIBLE);
            vH.unreadBackground.setVisibility(View.VISIBLE);
            vH.unreadBackground.setBackgroundColor(context.getResources().getColor(R.color.LiteRed));
            vH.itemView.setTag(false);
        }

        vH.titleView.setText(item.getMessage());
        // Titles longer than 16 chars keep the first 16 plus " ... ": a 20-char message shows 16
        // chars then the dots, while one of exactly 16 is shown whole.
        if (item.getMessage().length() > 16) {
            String shortTitle = item.getMessage().substring(0, 16) + " ... ";
            vH.titleView.setText(shortTitle);
        }

        vH.descView.setText(item.getMessage());
        // The same cut for the description at 30 chars, so a 40-char message shows its first 30
        // followed by the dots.
        if (item.getMessage().length() > 30) {
            String shortMsg = item.getMessage().substring(0, 30) + " ... ";
            vH.descView.setText(shortMsg);
        }

        vH.dateView.setText(item.getCreateDate());

        vH.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, since the holder
            // may have moved in the list since then.
            SystemNotification clicked = notifications.get(vH.getAdapterPosition());
            // An unseen notice (tag false) is marked seen through the listener and drawn as read
            if (!(boolean) vH.itemView.getTag()) {
                clicked.setSeen(true);
                clickListener.onItemClick(clicked);
                // Rebinding rewrites the tag to true, so a second click on the same row skips the
                // listener and only opens the dialog.
                notifyItemChanged(vH.getAdapterPosition());
            }
            // The whole message, in a dialog whose button only closes it
            AppHelper.createMessageDialog(context, R.layout.dialog_system_message, R.id.btn_ok_dsm,
                    false, 0, R.id.txt_message_dsm, clicked.getMessage(), new NoOpTermCallback(this));
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Stores the given list itself, not a copy, so the caller and this adapter share the same
     * items.
     */
    public NotificationAdapter(List<SystemNotification> notifications, Context context, ClickListener clickListener) {
        this.notifications = notifications;
        this.context = context;
        this.clickListener = clickListener;
    }
}
