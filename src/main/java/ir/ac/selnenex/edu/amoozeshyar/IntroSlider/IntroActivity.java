/*
 * Runs a four-page intro slider with four dot TextViews as its page indicator. onCreate sets the
 * layout and status bar, then calls BindView, which builds the pager adapter, wires the login and
 * next buttons, highlights the first dot and registers a page callback. The callback keeps
 * currentPage as shared state: on each page change it shrinks and greys the dot of the page being
 * left and enlarges and colours the dot of the new page. Each creation also stores FIRSTTIME as
 * true in the default shared preferences.
 */
package ir.ac.selnenex.edu.amoozeshyar.IntroSlider;

import app.adapters.IntroPagerAdapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import intro.DotAnimationListener;
import intro.IntroClickListener;
import intro.IntroFragmentFour;
import intro.IntroFragmentOne;
import intro.IntroFragmentThree;
import intro.IntroFragmentTwo;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseView;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;

import app.helpers.ErrorSnackbar;

public class IntroActivity extends FragmentActivity implements BaseView {
    public static final int FIRST_PAGE_INDEX = 0;
    public TextView dotOne;
    public TextView dotTwo;
    public TextView dotThree;
    public TextView dotFour;
    public Button nextButton;
    public ViewPager2 viewPager;
    /**
     * Index of the page whose dot is highlighted. It starts at 0 to match the
     * StartAnimation(dotOne) call in BindView.
     */
    public int currentPage = 0;

    @Override
    public void BindView() {
        // Must run after setContentView, since every findViewById here looks in that layout.
        viewPager = findViewById(R.id.viewPager_Intro);
        //Define Fragments
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order added here is the page order, and it has to match the dot indices 0 to 3 used
        // in onPageSelected.
        fragments.add(new IntroFragmentOne());
        fragments.add(new IntroFragmentTwo());
        fragments.add(new IntroFragmentThree());
        fragments.add(new IntroFragmentFour());
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(this,
                fragments);
        viewPager.setAdapter(pagerAdapter);

        //Find References
        dotOne = findViewById(R.id.dotOne);
        dotTwo = findViewById(R.id.dotTwo);
        dotThree = findViewById(R.id.dotThree);
        dotFour = findViewById(R.id.dotFour);
        Button loginBtn = findViewById(R.id.btn_Login_IntroaActivity);
        loginBtn.setOnClickListener(new IntroClickListener(this, 0));
        nextButton = findViewById(R.id.btn_next_IntroaActivity);
        nextButton.setOnClickListener(new IntroClickListener(this, 1));

        // Highlights the first dot up front so the indicator agrees with currentPage = 0 before
        // any swipe.
        StartAnimation(dotOne);


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Compares against the stored page, so selecting the page already shown changes
                // nothing. For example, going from page 1 to page 2 shrinks dotTwo, grows dotThree
                // and sets currentPage to 2.
                int pastPage = currentPage;
                if (pastPage != position) {
                    TextView pastTextView = null;
                    switch (pastPage) {
                        case 0:
                            pastTextView = dotOne;
                            break;
                        case 1:
                            pastTextView = dotTwo;
                            break;
                        case 2:
                            pastTextView = dotThree;
                            break;
                        case 3:
                            pastTextView = dotFour;
                            break;
                    }
                    // The null check covers a currentPage outside 0 to 3, where no dot is matched.
                    if (pastTextView != null) {
                        ReturnAnimation(pastTextView);
                    }
                    // A position outside 0 to 3 highlights nothing and leaves currentPage
                    // unchanged.
                    switch (position) {
                        case 0:
                            StartAnimation(dotOne);
                            currentPage = 0;
                            break;
                        case 1:
                            StartAnimation(dotTwo);
                            currentPage = 1;
                            break;
                        case 2:
                            StartAnimation(dotThree);
                            currentPage = 2;
                            break;
                        case 3:
                            StartAnimation(dotFour);
                            currentPage = 3;
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // White is set before BindView, and the later lines replace it with a transparent bar, so
        // transparent is what stays on screen.
        window.setStatusBarColor(Color.parseColor("#ffffff"));


        BindView();
        // The layout flags let the content extend under the status bar, which the transparent
        // colour set below then shows through.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window currentWindow = getWindow();
        WindowManager.LayoutParams winParams = currentWindow.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        currentWindow.setAttributes(winParams);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("FIRSTTIME", true);
        editor.apply();
    }

    public void ReturnAnimation(final View v) {
        // Size goes from 15 to 25 and colour from blue_500 to dimGrey, each over 50 ms. This is
        // the reverse of StartAnimation, so calling one and then the other returns a dot to its
        // starting look.
        ValueAnimator sizeAnim = ValueAnimator.ofInt(15, 25);
        sizeAnim.addUpdateListener(new DotAnimationListener(v, 0));
        sizeAnim.setDuration(50);

        int colorFrom = getResources().getColor(R.color.blue_500);
        int colorTo = getResources().getColor(R.color.dimGrey);
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnim.setDuration(50);
        colorAnim.addUpdateListener(new DotAnimationListener(v, 1));

        // Both animators start together and run side by side. Each passes its values to a
        // DotAnimationListener with its own mode number.
        sizeAnim.start();
        colorAnim.start();
    }

    @Override
    public void SetClickEffects() {

    }

    @Override
    public void ShowError(String errorText) {
        // The snackbar is attached to the next button's root view, so BindView must have run
        // first. The three Show methods differ only in the text and the integer passed.
        new ErrorSnackbar(context(), nextButton.getRootView(), errorText,
                3, false, false).show();
    }

    @Override
    public void ShowSuccess(String successText) {
        new ErrorSnackbar(context(), nextButton.getRootView(), successText,
                2, false, false).show();
    }

    @Override
    public void ShowWarning(String warningText) {
        new ErrorSnackbar(context(), nextButton.getRootView(), warningText,
                1, false, false).show();
    }

    public void StartAnimation(final View v) {
        // Size goes from 25 down to 15 and colour from dimGrey to blue_500, each over 50 ms.
        ValueAnimator sizeAnim = ValueAnimator.ofInt(25, 15);
        sizeAnim.addUpdateListener(new DotAnimationListener(v, 2));
        sizeAnim.setDuration(50);

        int colorFrom = getResources().getColor(R.color.dimGrey);
        int colorTo = getResources().getColor(R.color.blue_500);
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnim.setDuration(50);
        colorAnim.addUpdateListener(new DotAnimationListener(v, 3));

        sizeAnim.start();
        colorAnim.start();
    }

    @Override
    public Context context() {
        // Returns the base context rather than the activity itself. The snackbars above use it.
        return getBaseContext();
    }
}
