/*
 * Packs a callback target and two payload objects behind a numeric kind, so one class can act as a
 * player event, an Action1 and an AppHelper success callback. Each constructor fixes the kind from
 * its target type and stores its three arguments in target, response and dialog. invoke handles
 * kinds 0 and 1, casting the stored objects back to the types their constructor took. onSuccess
 * handles the network-result kinds: it parses the response body's result object, updates the
 * presenter's view with data or a message, then dismisses the dialog. Kinds 0 and 1 belong to
 * invoke, the rest to onSuccess.
 */
package app.player;

import android.app.AlertDialog;
import android.util.Log;

import account.BalanceCallback;
import account.BalanceType;

import app.helpers.AppHelper;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.microsoft.signalr.Action1;

import foodreservation.DayListType;
import foodreservation.DaysCallback;
import foodreservation.EntryListType;
import foodreservation.FoodReservationPresenter;

import home.BranchCallback;
import home.FinancialCallback;
import home.RecordListType;
import home.SummaryListType;

import ir.ac.selnenex.edu.amoozeshyar.BrodcastsAndWokres.NotifWorker;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.Balance;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.News;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SelfAndPlan;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.List;

import listeners.ListenerList;

import newsfeed.NewsCallback;
import newsfeed.NewsItemCallback;

import retrofit2.Response;

import tracks.TrackSelections;

public final class ResultCallback implements ListenerList.Event, Action1, AppHelper.SuccessCallback
{
    /**
     * Selects the branch in invoke or onSuccess; the assigned values are 0 to 6, 9, 10 and 17.
     */
    public final int kind;
    /**
     * The object the result goes to; its runtime type must match kind, since every branch casts it
     * back without checking.
     */
    public final Object target;
    /**
     * For kind 0 the track groups, for kind 1 the message text, and for kinds 2 and up the
     * Retrofit Response whose body carries the result object.
     */
    public final Object response;
    /**
     * For kind 0 the track selections, for kind 1 the notification id, and for the network kinds
     * the AlertDialog each onSuccess branch dismisses after updating the view.
     */
    public final Object dialog;

    /**
     * Kind 0 ties track groups and selections to an EventInfo, for delivery to a
     * PlayerEventListener through invoke.
     */
    public ResultCallback(PlayerEventListener.EventInfo target, TrackGroupArray response, TrackSelections dialog)
    {
        this.kind = 0;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    /**
     * Kind 1 binds a NotifWorker to a message and id, to be run later with the Boolean that invoke
     * receives.
     */
    public ResultCallback(NotifWorker target, String response, Integer dialog)
    {
        this.kind = 1;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(FoodReservationPresenter.SelfsCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 2;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(DaysCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 3;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(FoodReservationPresenter.EntriesCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 4;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(BranchCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 5;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(FinancialCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 6;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(NewsCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 9;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    /**
     * Balance uses kind 17, which no case label in onSuccess names, so it is served by the default
     * branch.
     */
    public ResultCallback(BalanceCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 17;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    public ResultCallback(NewsItemCallback target, Response response, AlertDialog dialog)
    {
        this.kind = 10;
        this.target = target;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void invoke(Object v)
    {
        // v is a PlayerEventListener for kind 0 and a Boolean for kind 1, so the branch must be
        // chosen before v is cast.
        switch (kind) {
            case 0: {
                PlayerEventListener.EventInfo callback = (PlayerEventListener.EventInfo) this.target;
                TrackGroupArray trackGroups = (TrackGroupArray) response;
                // The three casts undo the kind 0 constructor's storage; the listener then gets
                // them together with the EventInfo.
                TrackSelections trackSelector = (TrackSelections) this.dialog;

                PlayerEventListener listener = (PlayerEventListener) v;
                listener.onTrackGroupsReady(callback, trackGroups, trackSelector);
                break;
            }
            default: {
                // Reached by kind 1: the stored worker, message and id, plus the Boolean from v,
                // go to NotifWorker's static handler.
                NotifWorker worker = (NotifWorker) this.target;
                String message = (String) response;
                Integer notifId = (Integer) this.dialog;
                Boolean seen = (Boolean) v;

                NotifWorker.onSystemNotification(worker, message, notifId, seen);
                break;
            }
        }
    }

    @Override
    public void onSuccess()
    {
        // Each case casts the stored fields back, parses response.body().getResultObject() into
        // its own type, shows either data or a message on the presenter's view, then dismisses the
        // dialog.
        switch (kind) {
            case 2: {
                FoodReservationPresenter.SelfsCallback callback = (FoodReservationPresenter.SelfsCallback) this.target;
                // The unchecked cast relies on the constructor having been given a Response whose
                // body is a BasePojo.
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                // Logs the raw result object before it is parsed.
                Log.i("FoodReserve", "onSuccess: "+response.body().getResultObject().toString());
                SelfAndPlan selfAndPlan = AppHelper.jsonToClass(response.body().getResultObject(), SelfAndPlan.class);
                // A null parse result or a plan whose getSelfs() has size 0 both lead to the
                // not-found error instead of the plan view.
                if(selfAndPlan!=null&&selfAndPlan.getSelfs().size()>0){
                    callback.presenter.view.showSelfPlan(selfAndPlan);
                }else {
                    PlayerUiHelper.showError(callback.presenter.view, R.string.ErrorMessageNotFound);
                }
                // Dismissal follows both branches, so the dialog closes whether data or an error
                // was shown.
                dialog.dismiss();
                break;
            }
            case 3: {
                DaysCallback callback = (DaysCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                // DayListType supplies the list type object that jsonToType parses the result
                // into.
                List dayList = AppHelper.jsonToType(response.body().getResultObject(), new DayListType(callback).type);
                if(dayList!=null&&dayList.size()>0){
                    callback.presenter.view.updateFoodList(dayList);
                }else {
                    PlayerUiHelper.showError(callback.presenter.view, R.string.ErrorMessageNotFound);
                }
                dialog.dismiss();
                break;
            }
            case 4: {
                FoodReservationPresenter.EntriesCallback callback = (FoodReservationPresenter.EntriesCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                // Same pattern as case 3, with EntryListType giving the parse type and a non-empty
                // result going to showFoodList.
                List entryList = AppHelper.jsonToType(response.body().getResultObject(), new EntryListType(callback).type);
                if(entryList!=null&&entryList.size()>0){
                    callback.presenter.view.showFoodList(entryList);
                }else {
                    PlayerUiHelper.showError(callback.presenter.view, R.string.ErrorMessageNotFound);
                }

                dialog.dismiss();
                break;
            }
            case 5: {
                BranchCallback callback = (BranchCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                List recordList = AppHelper.jsonToType(response.body().getResultObject(),new RecordListType(callback).type);
                // Unlike cases 2, 3 and 4, cases 5, 6, 9, 10 and the default do not check for a
                // null list, so a null parse result throws here and the dialog stays open.
                if(recordList.isEmpty()){
                    // An empty record list shows the nothing-found warning text instead of opening
                    // the university dialog.
                    callback.presenter.view.ShowWarning(callback.presenter.view.context().getString(R.string.ErrorMessageNothing));
                }else {
                    callback.presenter.view.showUniversityDialog(recordList);
                }
                dialog.dismiss();
                break;
            }
            case 6: {
                FinancialCallback callback = (FinancialCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                List summaryList = AppHelper.jsonToType(response.body().getResultObject(), new SummaryListType(callback).type);
                // An empty summary list is reported with the failed-message warning, not the
                // not-found error used by cases 2 to 4.
                if(summaryList.isEmpty()){
                    callback.presenter.view.ShowWarning(callback.presenter.view.context().getString(R.string.ErrorMessageFailed));
                }else {
                    callback.presenter.view.showFinancialDialog(summaryList);
                }
                dialog.dismiss();
                break;
            }
            case 9: {
                NewsCallback callback = (NewsCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                News news = AppHelper.jsonToClass(response.body().getResultObject(), News.class);
                // An id of 0 is read as no news: that case shows the fixed warning string, and any
                // other id shows the parsed item.
                if(news.getId()==0){
                    callback.presenter.view.ShowWarning("\u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                } else {
                    callback.presenter.view.showNews(news);
                }
                dialog.dismiss();
                break;
            }
            case 10: {
                NewsItemCallback callback = (NewsItemCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                News news = AppHelper.jsonToClass(response.body().getResultObject(), News.class);
                // Same handling as case 9; only the callback type differs.
                if(news.getId()==0){
                    callback.presenter.view.ShowWarning("\u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                } else {
                    callback.presenter.view.showNews(news);
                }
                dialog.dismiss();
                break;
            }
            default: {
                BalanceCallback callback = (BalanceCallback) this.target;
                Response<BasePojo> response = (Response<BasePojo>) this.response;
                AlertDialog dialog = (AlertDialog) this.dialog;

                // Kind 17 lands here; the parsed Balance's getBalance value goes straight to
                // showBalance, with no branch for a missing value.
                Balance balance = AppHelper.jsonToType(response.body().getResultObject(), new BalanceType(callback).type);
                callback.presenter.view.showBalance(balance.getBalance());
                Log.i("ThisIsSSSSSSS", "onSuccess");
                dialog.dismiss();
                break;
            }
        }
    }
}
