/*
 * Serves a fixed list of intro page fragments to a ViewPager2: position n returns the nth fragment
 * in the list, and the page count is the list's size.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The intro pager's pages, in the order of the list.
 */
public class IntroPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public IntroPagerAdapter(FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment instance stored in the list rather than building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
