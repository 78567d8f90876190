/*
 * Builds two lists of system notices, new and archive, each a RecyclerView over its adapter's own
 * list, and fills them from two portal requests started when the view is created. Both requests
 * use ListCallback, which appends the decoded page to the list it was given and redraws. The
 * fragment registers itself in AppConstants.instance on view creation and clears it on view
 * destruction only if it is still the one registered. A tapped notice is reported as seen; on
 * success the unread count in G.User drops by one and the home badges are refreshed.
 */
package notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import app.adapters.NotificationAdapter;
import app.adapters.NotificationListAdapter;
import app.helpers.AppHelper;
import app.listeners.ClickListener;
import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Home.HomeActivity;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.NewsBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.SeenSystemNotificationBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.SystemNotification;
import ir.ac.selnenex.edu.amoozeshyar.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The system notices shown over the home screen: new ones (Common/GetSystemNotification) and the
 * archive (Common/GetSystemNotificationArchive). Opening an unseen one marks it seen on the portal
 * (Common/SeenSystemNotification) and lowers the home count. While it is shown it is
 * AppConstants.instance, so a notice pushed by the hub is added at the top.
 */
public class NotificationListFragment extends Fragment implements ClickListener {

    /**
     * Public so that NotificationRefresh can insert a pushed notice into newAdapter's list and
     * scroll newRecycler; all four are set only in onCreateView, so they are null before it runs.
     */
    public NotificationAdapter newAdapter;
    public NotificationListAdapter archiveAdapter;
    public RecyclerView newRecycler, archiveRecycler;
    public ApiService apiService;

    /**
     * Shows the list over the whole activity and records it in AppConstants.shownFragment, so
     * Back on the home screen removes it.
     */
    public static NotificationListFragment show(FragmentActivity activity) {
        NotificationListFragment fragment = new NotificationListFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commit();
        // Recorded right after commit, which only schedules the transaction, so shownFragment
        // points at the fragment before its view exists.
        AppConstants.shownFragment = fragment;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        newRecycler = view.findViewById(R.id.rv_New_Notifications);
        archiveRecycler = view.findViewById(R.id.rv_Archive_Notifications);
        // Both adapters start empty; the lists they hold are the ones the two ListCallbacks below
        // fill.
        newAdapter = new NotificationAdapter(new ArrayList<>(), getContext(), this);
        archiveAdapter = new NotificationListAdapter(new ArrayList<>(), getContext(), this);
        newRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newRecycler.setAdapter(newAdapter);
        archiveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        archiveRecycler.setAdapter(archiveAdapter);
        // Set only after newAdapter and newRecycler exist, so a pushed notice routed through
        // instance finds them in place.
        AppConstants.instance = this;

        apiService = ApiClient.getClient().create(ApiService.class);
        apiService.GetSystemNotification(new NewsBody())
                .enqueue(new ListCallback(newAdapter.notifications, newAdapter));
        apiService.GetSystemNotificationArchive(new NewsBody())
                .enqueue(new ListCallback(archiveAdapter.notifications, archiveAdapter));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Compared first so that a newer list, already registered by its own onCreateView, is not
        // unset by an older one being torn down.
        if (AppConstants.instance == this)
            AppConstants.instance = null;
    }

    @Override
    public void onItemClick(SystemNotification notification) {
        SeenSystemNotificationBody body = new SeenSystemNotificationBody();
        body.setSystemNotificationId(notification.getId());
        // On a success answer the unread count drops by one, for example 3 becomes 2; a null body,
        // a refusal or a failed call all go to showError.
        apiService.SeenSystemNotification(body).enqueue(new Callback<BasePojo<Boolean>>() {
            @Override
            public void onResponse(Call<BasePojo<Boolean>> call, Response<BasePojo<Boolean>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    G.User.setUnreadSystemNotification(G.User.getUnreadSystemNotification() - 1);
                    // Home may be gone by the time the answer arrives, so the badge refresh is
                    // skipped when there is no instance.
                    if (HomeActivity.instance != null)
                        HomeActivity.instance.refreshBadges();
                } else showError();
            }

            @Override
            public void onFailure(Call<BasePojo<Boolean>> call, Throwable t) {
                showError();
            }
        });
    }

    void showError() {
        // The answer can arrive after the fragment is removed; requireActivity would then throw,
        // so nothing is shown.
        if (isAdded())
            ((BaseActivity) requireActivity()).ShowError(requireActivity(), getString(R.string.news_load_failed));
    }

    /**
     * Fills one of the two lists with a page of notices.
     */
    class ListCallback implements Callback<BasePojo<SystemNotification>> {
        /**
         * This is the adapter's own list, so adding to it changes what the adapter draws.
         */
        final List<SystemNotification> notifications;
        final RecyclerView.Adapter adapter;

        ListCallback(List<SystemNotification> notifications, RecyclerView.Adapter adapter) {
            this.notifications = notifications;
            this.adapter = adapter;
        }

        @Override
        public void onResponse(Call<BasePojo<SystemNotification>> call, Response<BasePojo<SystemNotification>> response) {
            if (response.body() != null && response.body().isSuccess()) {
                List<SystemNotification> items = AppHelper.jsonToType(response.body().getResultObject(),
                        new TypeToken<List<SystemNotification>>() {}.getType());
                // Items are appended, not replaced, so a second answer for the same list would add
                // after the first page.
                notifications.addAll(items);
                adapter.notifyDataSetChanged();
            } else showError();
        }

        @Override
        public void onFailure(Call<BasePojo<SystemNotification>> call, Throwable t) {
            showError();
        }
    }
}
