/*
 * Shows the home menu as a fragment laid over the whole activity content, and removes it when the
 * backdrop or any item is tapped. show adds it and records it in AppConstants.shownFragment. close
 * removes it, clears that record only while it still points here, and returns the activity, so
 * each item opens its dialog or request after the menu is gone.
 */
package homescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.dialog.AboutUsDialog;
import app.dialog.CommentDialog;

import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;

import notifications.AppConstants;

/**
 * The home menu (click 3), shown over the home screen as AppConstants.shownFragment so Back
 * closes it: about us, comment, opinion and the universities list. Picking an item closes
 * the menu first.
 */
public class HomeMenuFragment extends Fragment {

    public static HomeMenuFragment show(HomeActivity activity) {
        HomeMenuFragment fragment = new HomeMenuFragment();
        // Adding to android.R.id.content places the menu above all of the activity's own views.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commit();
        // commit is asynchronous, so the record names the menu before its view exists.
        AppConstants.shownFragment = fragment;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_menu, container, false);
        // a touch outside the items closes the menu
        view.setOnClickListener(v -> close());
        view.findViewById(R.id.txt_AboutUs_Menu).setOnClickListener(v -> {
            HomeActivity activity = close();
            new AboutUsDialog().show(activity.getSupportFragmentManager(), "fragment_aboutUsDialog");
        });
        view.findViewById(R.id.txt_Comment_Menu).setOnClickListener(v -> {
            HomeActivity activity = close();
            // Comment and opinion share one dialog class and tag, told apart only by the number
            // passed in.
            new CommentDialog(1).show(activity.getSupportFragmentManager(), "fragment_commentDialog");
        });
        view.findViewById(R.id.txt_Opinion_Menu).setOnClickListener(v -> {
            HomeActivity activity = close();
            new CommentDialog(2).show(activity.getSupportFragmentManager(), "fragment_commentDialog");
        });
        // Closes the menu, then asks the presenter for the universities list.
        view.findViewById(R.id.txt_Universities_Menu).setOnClickListener(v -> close().presenter.getBranchInformation());
        return view;
    }

    public HomeActivity close() {
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        // Another fragment may have taken the record meanwhile; clearing it only when it is this
        // one leaves that entry intact.
        if (AppConstants.shownFragment == this)
            AppConstants.shownFragment = null;
        return activity;
    }
}
