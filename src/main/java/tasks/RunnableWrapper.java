package tasks;

import app.helpers.BatteryReceiver;

import homescreen.ContactUsPresenter;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;

/**
 * Runs one of two things: with a battery receiver, unregisters it (its lifetime on the home
 * screen is over); with the home presenter, runs the presenter's start-up work.
 */
public class RunnableWrapper implements Runnable {
    public final BatteryReceiver receiver;
    public final ContactUsPresenter presenter;

    public RunnableWrapper(BatteryReceiver receiver) {
        this.receiver = receiver;
        this.presenter = null;
    }

    public RunnableWrapper(ContactUsPresenter presenter) {
        this.receiver = null;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Only one field is set, depending on the constructor used. With a presenter, the receiver
        // branch never runs.
        if (presenter != null) {
            presenter.run();
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. It is swallowed so running twice is harmless.
        try {
            G.context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // already unregistered
        }
    }
}
