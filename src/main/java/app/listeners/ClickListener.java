package app.listeners;

import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SystemNotification;

/**
 * Told by the notice adapters when an unseen notice is opened, so the list can mark it seen.
 */
public interface ClickListener {
    /**
     * The opened notice, passed on so the list can mark it seen.
     */
    void onItemClick(SystemNotification notification);
}
