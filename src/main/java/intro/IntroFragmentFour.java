/*
 * Inflates the fourth intro page's layout without attaching it, since the pager adds it to its
 * container; the page has no behaviour of its own.
 */
package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ir.ac.selnenex.edu.amoozeshyar.R;

/**
 * One page of the intro pager.
 */
public class IntroFragmentFour extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_four, container, false);
    }
}
