/*
 * Runs the student home screen: it binds the layout, fills the header from the global user's
 * summaries, wires each card and icon to a click listener by integer index, starts a repeating
 * code-progress timer, enqueues a notification worker and starts the presenter on a background
 * thread. BindView must run first, because it creates the presenter and the views that later steps
 * write to. The presenter gets this activity as its HomeView, and the show methods here open one
 * dialog fragment per result list. The activity reads and writes global state in G, AppConstants
 * and the static instance field. onDestroy detaches all of this and may schedule a reminder alarm.
 */
package ir.ac.selnenex.edu.amoozeshyar.Home;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import com.elconfidencial.bubbleshowcase.BubbleShowCase;

import notifications.AppConstants;

import app.dialog.AverageSummeryDialog;
import app.dialog.CaseDetailDialog;
import app.dialog.FinancialDialog;
import app.dialog.GradeDetailDialog;
import app.dialog.LoanInfoDialog;
import app.dialog.SummeryDialog;
import app.dialog.UniversitiesDialog;

import app.core.tasks.StudentFilter;

import app.helpers.AppHelper;
import app.helpers.BatteryReceiver;
import app.helpers.DateUtils;
import app.helpers.ErrorSnackbar;

import homescreen.BatteryDialogCallback;
import homescreen.CardClickListener;
import homescreen.ClickEffectHelper;
import androidx.work.ExistingWorkPolicy;
import homescreen.ContactUsPresenter;
import homescreen.HomeView;
import homescreen.ItemClickListener;
import homescreen.ProgressTimerTask;
import homescreen.UiUpdateRunnable;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Base.Enums;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.BootCompleteBroadcast;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.CheckerBroadcast;
import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.NotifWorker;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.AverageSummery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Financial;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.LoanInfo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Summery;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.TermCodes;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.University;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.UserInfo;
import ir.ac.selnenex.edu.amoozeshyar.R;
import ir.ac.selnenex.edu.amoozeshyar.WebView.WebViewActivity;
import ir.ac.selnenex.edu.amoozeshyar.customcomponents.ImageViewMain;

import showcase.BubbleShowcaseBuilder;

import tasks.RunnableWrapper;

import androidx.work.OneTimeWorkRequest;

import androidx.work.WorkManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

/**
 * Implements HomeView so that the presenter created in BindView can call back into the dialog and
 * message methods below.
 */
public class HomeActivity extends BaseActivity implements HomeView {
    public CardView caseSummeryCard, weeklyProgramCard, summeryGradeCard, loanInfoCard,
            examTimeCard, signInCard, newsCard, learnCard, faqCard, feedingReservationCard,
            detailGradeCard, caseChooseCard;
    public ImageViewMain profileImage;
    public ProgressBar codeProgressBar;
    public ConstraintLayout homeContainer;
    public TextView userNameText, fieldNameText, universityNameText, codeText, signStatusText, notifText, trainingBadgeText;
    public LinearLayout notifLayout;
    public RelativeLayout developOverlay, codeContainer;
    public int counter = 0;
    public ImageView newCode, nav, wallet;
    /**
     * Becomes true on the first back press with no overlay fragment, and goes back to false when
     * exitTimer finishes five seconds later. While it is true, the next back press ends the task.
     */
    public boolean backPressOnce = false;
    public CountDownTimer exitTimer;
    public CountDownTimer unusedTimer;
    /** Runs the code progress task; cancelled in onDestroy so its thread ends with the screen. */
    public Timer timer;
    /**
     * Created in BindView. Its view reference is set in onCreate and cleared at the start of
     * onDestroy.
     */
    public ContactUsPresenter presenter;
    public View notifBoxView, trainingBorder;
    /**
     * Static handle to the live screen. It is set in onCreate and nulled in onDestroy, so it is
     * null before creation and after destruction.
     */
    public static HomeActivity instance;

    @Override
    public void onBackPressed() {
        // AppConstants.shownFragment is a static holder for a fragment placed over the home
        // screen. While it is set, back removes that fragment instead of starting the exit
        // sequence.
        if (AppConstants.shownFragment != null) {
            // close the fragment shown over the home screen
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction;
            transaction = fm.beginTransaction();
            transaction.remove(AppConstants.shownFragment);
            transaction.commit();
            // Cleared after the commit so that the next back press reaches the exit branch.
            AppConstants.shownFragment = null;
            // Recomputes the badges from G, so counts that changed while the fragment was shown
            // appear at once.
            refreshBadges();
        } else {
            if (backPressOnce) {
                // Cancelled so that its pending onFinish cannot reset the flag while the task is
                // finishing.
                exitTimer.cancel();
                finishAndRemoveTask();
                return;
            }

            Toast.makeText(context(), "برای خروج از برنامه بار دیگر بر روی بازگشت کلیک کنید", Toast.LENGTH_SHORT).show();
            backPressOnce = true;
            // a second back press within five seconds exits the app
            exitTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    backPressOnce = false;
                }
            }.start();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SetStatusBarColor(this, Color.parseColor("#f8f9f9"));
        instance = this;
        // Must come before the next two lines: presenter is null until BindView creates it, and
        // populateUserInfo writes to text views that BindView looks up.
        BindView();
        presenter.view = this;
        populateUserInfo();

        final AlphaAnimation myFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        myFadeInAnimation.setDuration(100);

        // The integer given to ClickEffectHelper and ItemClickListener selects the action. Across
        // both kinds of wiring each index from 0 to 16 is used exactly once, while caseChooseCard
        // uses CardClickListener instead.
        ClickEffectHelper.setClickEffect(this, 0, caseSummeryCard);
        ClickEffectHelper.setClickEffect(this, 8, detailGradeCard);

        wallet.setOnClickListener(new ItemClickListener(this, 9));
        notifLayout.setOnClickListener(new ItemClickListener(this, 10));
        ClickEffectHelper.setClickEffect(this, 11, weeklyProgramCard);
        ClickEffectHelper.setClickEffect(this, 12, summeryGradeCard);
        ClickEffectHelper.setClickEffect(this, 13, loanInfoCard);
        ClickEffectHelper.setClickEffect(this, 14, examTimeCard);
        newCode.setOnClickListener(new ItemClickListener(this, 15));
        codeContainer.setOnClickListener(new ItemClickListener(this, 16));
        ClickEffectHelper.setClickEffect(this, 1, newsCard);
        ClickEffectHelper.setClickEffect(this, 2, learnCard);
        nav.setOnClickListener(new ItemClickListener(this, 3));
        ClickEffectHelper.setClickEffect(this, 4, signInCard);
        ClickEffectHelper.setClickEffect(this, 5, faqCard);
        profileImage.setOnClickListener(new ItemClickListener(this, 6));
        caseChooseCard.setOnClickListener(new CardClickListener(this));
        ClickEffectHelper.setClickEffect(this, 7, feedingReservationCard);

        timer = new Timer();
        // The first run comes after 1000 ms, then one every 4000 ms on the Timer's own thread. The
        // task receives 1000 and the progress bar, which BindView reset to 0.
        timer.scheduleAtFixedRate(new ProgressTimerTask(this, 1000, codeProgressBar), 1000, 4000);

        // Called from onCreate on the main thread, so runOnUiThread runs the runnable immediately
        // rather than queueing it.
        runOnUiThread(new UiUpdateRunnable(this, null));
        refreshBadges();

        // The battery-optimization prompt appears only while the stored grant type is still
        // NOTSHOWN and the device is on API 23 or later. An app that is already exempt is recorded
        // as GRANTED without a dialog. Below API 23 nothing is stored.
        if (DateUtils.getGrantType(this) == Enums.GrantType.NOTSHOWN.getValue()) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    // A one-element array so that the receiver can write the flag back where this
                    // method can read it.
                    final boolean[] battery = {true};
                    BatteryReceiver mBatteryReceiver = new BatteryReceiver(battery);
                    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                    // For ACTION_BATTERY_CHANGED, registerReceiver returns the last sticky battery
                    // intent. Passing it straight to onReceive sets battery[0] before the dialog
                    // text is chosen.
                    Intent batteryStatus = G.context.registerReceiver(mBatteryReceiver, ifilter);
                    if (batteryStatus != null) mBatteryReceiver.onReceive(G.context, batteryStatus);
                    // After ten seconds the receiver is handed to RunnableWrapper on the main
                    // thread's handler.
                    new Handler().postDelayed(new RunnableWrapper(mBatteryReceiver), 10000);
                    // The dialog text is chosen from battery[0], which the receiver has already set
                    // from the sticky battery broadcast that registerReceiver returned.
                    AppHelper.createMessageDialog(this, R.layout.dialog_battery_optimization, R.id.btn_Confirm_Timer, true, R.id.btn_Deny, R.id.txtDesc, (battery[0] ? context().getString(R.string.WeNeedBatteryGood) : context().getString(R.string.WeNeedBatteryBad)), new BatteryDialogCallback(this));
                } else
                    DateUtils.setGrantType(this, Enums.GrantType.GRANTED);
            }
        }

        Log.i("ccdzvbfbf","StartWorking: ");
        // A one-shot request with no constraints or delay.
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(NotifWorker.class)
                .build();
        // Unique work under a fixed name means reopening the home screen does not stack duplicate
        // notification workers; KEEP leaves an existing entry as it is.
        WorkManager.getInstance(G.context).enqueueUniqueWork("WORKMANAGER",
                ExistingWorkPolicy.KEEP,
                req
        );

        // Builds a bubble hint pointing at caseChooseCard with an arrow on top. The showOnceKey
        // string identifies this hint to the builder.
        BubbleShowcaseBuilder sc = new BubbleShowcaseBuilder(this);
        sc.title = "انتخاب پرونده";
        sc.description = "با استفاده از این بخش میتوانید از بین پرونده های جدید و یا قدیمی خود یکی را انتخاب کنید";
        BubbleShowCase.ArrowPosition arrowPosition = BubbleShowCase.ArrowPosition.TOP;
        sc.arrowPositions.clear();
        sc.arrowPositions.add(arrowPosition);
        sc.backgroundColor(getResources().getColor(R.color.blue_500));
        sc.textColor(Color.WHITE);
        sc.titleTextSize(17);
        sc.descriptionTextSize(15);
        sc.showOnceKey = "BUBBLE_SHOW_CASE_CASE_CHOOSER";
        sc.targetView(caseChooseCard);
        sc.show();

        // The presenter runs on a plain background thread, not the UI thread. Any view updates it
        // triggers must be posted, as refreshBadges does.
        new Thread(new RunnableWrapper(presenter)).start();

    }

    @Override
    public void onDestroy() {
        // Both references are dropped first, so later callbacks see a null view and a null
        // instance.
        presenter.view = null;
        instance=null;
        // Stops the progress task's thread. Without this it would keep firing after the screen is
        // gone.
        timer.cancel();
        G.IsHubLogin = false;
        Log.i("HubLogin", "onDestroy: ");
        // The reminder alarm is armed only when at least one reminder is counted and the grant
        // type is GRANTED. The nested if has no else, so any other state just falls through to
        // super.onDestroy.
        if (DateUtils.getReminderCount(G.context) > 0)
            if (DateUtils.getGrantType(this) == Enums.GrantType.GRANTED.getValue()) {
                Intent bootIntent = new Intent(G.context, BootCompleteBroadcast.class);
                bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 101010 with FLAG_UPDATE_CURRENT reuses one pending broadcast.
                // Repeated closes update that entry instead of adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(G.context, 101010, bootIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // On API 23 and later, setExactAndAllowWhileIdle lets the wake-up alarm fire one
                // second from now even in Doze. Older devices use setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    G.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
                } else {
                    G.alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
                }
                CheckerBroadcast checker = new CheckerBroadcast();
                checker.prepareReminderForCloseApp(G.context);
            }

        super.onDestroy();
    }

    @Override
    public void showCaseDialog(final Summery caseSummery) {
        FragmentManager fm = getSupportFragmentManager();
        SummeryDialog caseDialog = new SummeryDialog(caseSummery);
        caseDialog.show(fm, "fragment_caseFragment");
    }

    @Override
    public void BindView() {
        // The presenter is built around an ApiService created from the shared ApiClient instance.
        presenter = new ContactUsPresenter(ApiClient.getClient().create(ApiService.class));
        notifBoxView = findViewById(R.id.notif_box_messages);
        TextView timerText = findViewById(R.id.txt_Timer_Main);
        homeContainer = findViewById(R.id.HomeContainer);
        userNameText = findViewById(R.id.txt_UserName_Main);
        codeProgressBar = findViewById(R.id.prg_code_Main);
        codeProgressBar.setProgress(0);
        profileImage = findViewById(R.id.img_UserProfile_Home);
        // Z values set the stacking order: profile image 200, training border 100, development
        // overlay 1000000, so the overlay covers everything else.
        profileImage.setZ(200f);
        nav = findViewById(R.id.img_nav_Main);
        signStatusText = findViewById(R.id.txt_SignStatus_Main);
        caseSummeryCard = findViewById(R.id.crd_CaseSummery_Main);
        NestedScrollView nsContainer = findViewById(R.id.ns_Container);
        detailGradeCard = findViewById(R.id.DetailGrade);
        notifLayout = findViewById(R.id.rel_notif);
        RelativeLayout allContainer = findViewById(R.id.rel_allContainer);
        developOverlay = findViewById(R.id.FrameDevelop_Support);
        weeklyProgramCard = findViewById(R.id.crd_WeeklyProgram_Main);
        summeryGradeCard = findViewById(R.id.crd_SummeryGrade_Main);
        loanInfoCard = findViewById(R.id.crd_LoanInfo_Main);
        examTimeCard = findViewById(R.id.crd_ExamTime_Main);
        newCode = findViewById(R.id.btn_newcode_main);
        newsCard = findViewById(R.id.crd_News_Main);
        learnCard = findViewById(R.id.crd_Learn_Main);
        faqCard = findViewById(R.id.crd_FAQ_Main);
        signInCard = findViewById(R.id.crd_SignIn_Main);
        notifText = findViewById(R.id.txt_Notif_news);
        wallet = findViewById(R.id.img_wallet_Main);
        trainingBadgeText = findViewById(R.id.txt_Notif_trainingcenter);
        caseChooseCard = findViewById(R.id.crd_caseChoose_Main);
        feedingReservationCard = findViewById(R.id.crd_feedingReservation_Main);
        codeText = findViewById(R.id.txt_Code_Main);
        codeContainer = findViewById(R.id.rl_Code_Container);
        fieldNameText = findViewById(R.id.txt_FieldName_Main);
        universityNameText = findViewById(R.id.txt_UniversityName_Main);
        trainingBorder = findViewById(R.id.border_bottom);
        trainingBorder.bringToFront();
        trainingBorder.setZ(100f);
        // Black at alpha 180 of 255 dims whatever lies beneath the overlay.
        developOverlay.setBackgroundColor(Color.argb(180, 0, 0, 0));
        developOverlay.bringToFront();
        developOverlay.setZ(1000000f);
    }

    @Override
    public void showFinancialDialog(List<Financial> financial) {
        FragmentManager fm = getSupportFragmentManager();
        FinancialDialog financialDialog = new FinancialDialog(financial);
        financialDialog.show(fm, "fragment_financialFragment");
    }

    /**
     * Each badge shows the server's unread count minus the local decrement in G. For example, 5
     * unread news and 2 decremented shows "3", while 2 and 2 hides the badge. INVISIBLE keeps the
     * badge's layout space.
     */
    public void refreshBadges() {


        // Posted to the UI thread so this method is safe to call from the presenter's background
        // thread as well as from lifecycle callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (G.User.getUnreadNewsCount() - G.ReadCountDecrementNews > 0) {
                    notifText.setText(String.valueOf(G.User.getUnreadNewsCount() - G.ReadCountDecrementNews));
                    notifText.setVisibility(View.VISIBLE);
                    notifText.bringToFront();
                    notifText.setZ(10000);
                } else notifText.setVisibility(View.INVISIBLE);

                if (G.User.getUnreadLearnsCount() - G.ReadCountDecrementLearns > 0) {
                    trainingBadgeText.setText(String.valueOf(G.User.getUnreadLearnsCount() - G.ReadCountDecrementLearns));
                    trainingBadgeText.setVisibility(View.VISIBLE);
                    trainingBadgeText.bringToFront();
                    trainingBadgeText.setZ(10000);
                } else trainingBadgeText.setVisibility(View.INVISIBLE);

                // A new pulse is built on every call. startAnimation replaces any running
                // animation on the box, so repeated refreshes do not stack pulses.
                if (G.User.getUnreadSystemNotification() > 0) {
                    Log.i("asdasdadaasdasdasdasdas", "run: " + G.User.getUnreadSystemNotification());
                    notifBoxView.setVisibility(View.VISIBLE);
                    // pulse the notification box while there are unread system notifications
                    ScaleAnimation pulse = new ScaleAnimation((float) 1.0, (float) 1.2, (float) 1.0, (float) 1.2, 5f, 5f);
                    pulse.setRepeatMode(Animation.REVERSE);
                    pulse.setRepeatCount(Animation.INFINITE);
                    pulse.setDuration(500);
                    notifBoxView.startAnimation(pulse);
                } else {
                    notifBoxView.clearAnimation();
                    notifBoxView.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Any failure lands in the catch and shows the error snackbar instead of the success message,
     * including a null code, whose replaceAll throws.
     */
    public void copyCode(String code) {
        try {
            // Gets a handle to the clipboard service.
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            String codeString = code.replaceAll("\\s+", "");
            ClipData clip = ClipData.newPlainText("Code", codeString);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
            ShowSuccess("کد با موفقیت کپی شد");
        } catch (Exception e) {
            ShowError("خطا در کپی اطلاعات ، لطفا بار دیگر تلاش کنید");
        }
    }

    /**
     * This returns silently when there is no user, or when the user has no summaries.
     */
    public void populateUserInfo() {
        if (G.User == null) return;
        // With no stored student number, it is seeded from the first summary. The else belongs to
        // the inner if, so an empty summary list returns before anything is shown.
        if (DateUtils.getStudentNumber(G.context).equalsIgnoreCase(""))
            if (G.User.getSummery().isEmpty()) return;
            else
                DateUtils.setStudentNumber(G.context, G.User.getSummery().get(0).getStudentNumber());

        // Keeps only the summaries that StudentFilter.ZERO accepts. The header below uses the
        // first of them.
        ImmutableList<UserInfo.Summery> summeryFilteredList = FluentIterable.from(G.User.getSummery()).filter(StudentFilter.ZERO).toList();
        // When no summary matches, the stored number is reset to the first summary's number and
        // the method runs again. This recursion ends only if that summary passes the student
        // filter; with no summaries at all it returns.
        if (summeryFilteredList.isEmpty() || summeryFilteredList.size() <= 0) {
            if (G.User.getSummery().isEmpty()) return;
            DateUtils.setStudentNumber(G.context, G.User.getSummery().get(0).getStudentNumber());
            populateUserInfo();
        } else {
            // The full name comes from the user, while status, branch, level and field come from
            // the first matching summary.
            String message = G.User.getName() + " " + G.User.getFamily();
            userNameText.setText(message);
            signStatusText.setText(summeryFilteredList.get(0).getLastState());
            universityNameText.setText(summeryFilteredList.get(0).getBranchName());
            fieldNameText.setText(summeryFilteredList.get(0).getLvlName() + " " + summeryFilteredList.get(0).getFieldName());
            // Loads the profile image by name into profileImage, with R.drawable.manprofile given
            // as the fallback drawable.
            AppHelper.loadImage(context(),
                    G.User.getImageName(),
                    profileImage, R.drawable.manprofile);
        }
    }

    /**
     * WebViewActivity reads the address from the WEB_URL extra. onActivityResult uses the same key
     * for the FAQ page.
     */
    public void openWebUrl(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("WEB_URL", url);
        startActivity(intent);
    }

    @Override
    public void SetClickEffects() {

    }

    @Override
    public void ShowError(String msg) {
        // The snackbar is anchored to homeContainer, which must already be bound by BindView.
        new ErrorSnackbar(context(), homeContainer,
                        msg, 3,
                        false, false)
                .show();
    }

    @Override
    public void ShowSuccess(String message) {
        super.ShowSuccess(this, message);
    }

    @Override
    public void ShowWarning(String message) {
        // Delegates to the base class method named ShowWaring, passing this activity.
        super.ShowWaring(this, message);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showAverageSummaryDialog(Context context, List<AverageSummery> model) {
        // An empty list shows the generic failure message and opens no dialog. A null list would
        // throw on isEmpty.
        if (model.isEmpty()) {
            ShowError(getResources().getString(R.string.ErrorMessageFailed));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        AverageSummeryDialog averageSummeyDialog = new AverageSummeryDialog(model, context);
        averageSummeyDialog.show(fm, "fragment_averageSummeyDialog");
    }

    @Override
    public void showGradeDetailDialog(Context context, List<TermCodes> gradeDetail) {
        if (gradeDetail.isEmpty()) {
            ShowError(getResources().getString(R.string.ErrorMessageFailed));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Unlike the other show methods, this passes the activity itself to the dialog rather than
        // the context argument.
        GradeDetailDialog gradeDetailDialog = new GradeDetailDialog(this, gradeDetail);
        gradeDetailDialog.show(fm, "fragment_gradeDetailDialog");
    }

    @Override
    public void showUniversityDialog(List<University> universities) {

        FragmentManager fm = getSupportFragmentManager();
        // Each dialog kind uses its own fragment tag, so the fragment manager can tell the shown
        // dialogs apart.
        UniversitiesDialog universitiesDialog = new UniversitiesDialog(universities);
        universitiesDialog.show(fm, "fragment_universityFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100000001 with RESULT_OK records GRANTED and shows the follow-up
        // dialog. Any other result is passed to super unchanged.
        if (requestCode == 100000001 && resultCode == RESULT_OK) {
            DateUtils.setGrantType(context(), Enums.GrantType.GRANTED);
            AppHelper.showActionDialog(this, R.layout.dialog_not_working, R.id.btn_Confirm_Timer, true, R.id.btn_Deny, new AppHelper.ButtonListener() {
                @Override
                public void onPositive() {
                    {
                        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                        // The positive button opens the FAQ page, built from G.WEB_URL plus
                        // "/User/Home/FAQ", in the in-app web view.
                        intent.putExtra("WEB_URL", G.WEB_URL + "/User/Home/FAQ");
                        startActivity(intent);
                    }
                }

                @Override
                public void onNegative() {
                    ShowSuccess("با موفقیت انجام شد");
                }
            }, true);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges each time the screen returns to the foreground, since G's counts
        // may have changed elsewhere.
        refreshBadges();
    }

    @Override
    public void showLoanInfoDialog(List<LoanInfo> loanInfo, Context context) {
        if (loanInfo.isEmpty()) {
            ShowError(getResources().getString(R.string.ErrorMessageFailed));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        LoanInfoDialog loanInfoDialog = new LoanInfoDialog(loanInfo, context);
        loanInfoDialog.show(fm, "fragment_loanInfoDialog");
    }

    @Override
    public void showSummaryDialog(Context context, LinkedHashMap<String, String> caseDetail) {
        if (caseDetail.isEmpty()) {
            ShowError(getResources().getString(R.string.ErrorMessageFailed));
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        CaseDetailDialog caseDetailDialog = new CaseDetailDialog(context, caseDetail);
        caseDetailDialog.show(fm, "fragment_summeryDialog");
    }
}
