/*
 * Holds one static hub connection, which GetHub, onStarted and Stop all use. GetHub fetches the
 * hub address synchronously, then builds the connection with a token from DateUtils.getUnicKey and
 * the portal client's interceptors, and starts it. When the start succeeds, onStarted runs the
 * stored callback and sets G.IsHubLogin; onStopped clears that flag. A failure while fetching,
 * building or starting is sent to the portal with whatever address was known at that point.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.SignalR;

import android.util.Log;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;

import app.helpers.AppHelper;
import app.helpers.DateUtils;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import ir.ac.selnenex.edu.amoozeshyar.Base.G;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiClient;
import ir.ac.selnenex.edu.amoozeshyar.Model.ApiService;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoBody.HubErrorBody;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.BasePojo;
import ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses.HubAddress;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's one SignalR hub connection: its address comes from the portal (Common/GetHubAddress),
 * and a connection that cannot start is reported back (Common/FailedHubConnection).
 */
public class SignalR {
    public static HubConnection hubConnection;
    /**
     * Each GetHub call replaces this, so on start only the most recent caller's callback runs.
     */
    private static Runnable onConnected;

    /**
     * Builds and starts a new connection; onConnected runs once it is up. Blocks on the address
     * request, so it is called from a worker thread.
     */
    public static void GetHub(Runnable onConnected) {
        SignalR.onConnected = onConnected;
        // Stays null if the address request or its parsing throws, and the failure report then
        // carries no address.
        String address = null;
        try {
            Response<BasePojo<HubAddress>> response = ApiClient.getClient().create(ApiService.class).GetHubAddress().execute();
            address = AppHelper.jsonToClass(response.body().getResultObject(), HubAddress.class).getServerAddress();
            // Single.defer calls createDeferred each time the token Single is subscribed, not once
            // when the connection is built.
            hubConnection = HubConnectionBuilder.create(address)
                    .withAccessTokenProvider(Single.defer(SignalR::createDeferred))
                    .setHttpClientBuilderCallback(SignalR::configureClient)
                    .build();
            // An effectively final copy that the error lambda can capture, because address itself
            // is assigned twice.
            String hubAddress = address;
            // start is asynchronous. Success and failure come back through the subscription, not
            // through the surrounding try.
            hubConnection.start().subscribe(SignalR::onStarted, error -> reportFailure(hubAddress, error));
        } catch (Exception e) {
            reportFailure(address, e);
        }
    }

    public static void Stop() {
        // Does nothing until a GetHub call has built a connection.
        if (hubConnection != null)
            hubConnection.stop().subscribe(SignalR::onStopped, error -> Log.e("HubLogin", "Stop: " + error));
    }

    public static void onStarted() {
        Log.i("HubLogin", "onStarted: " + hubConnection.getConnectionId());
        if (onConnected != null)
            onConnected.run();
        G.IsHubLogin = true;
    }

    public static void onStopped() {
        Log.i("HubLogin", "onStopped");
        G.IsHubLogin = false;
    }

    /**
     * The hub's requests carry the same identity headers and cookies as the portal's.
     */
    public static void configureClient(OkHttpClient.Builder builder) {
        // Copies the interceptors of ApiClient.okHttpClient into the hub's OkHttp builder, so hub
        // requests pass through the same interceptors.
        builder.interceptors().addAll(ApiClient.okHttpClient.interceptors());
    }

    public static SingleSource<String> createDeferred() {
        String token = DateUtils.getUnicKey(G.context);
        // A null key becomes an empty token, since Single.just rejects null.
        return Single.just(token == null ? "" : token);
    }

    private static void reportFailure(String address, Throwable error) {
        Log.e("HubLogin", "GetHub: " + error);
        HubErrorBody body = new HubErrorBody();
        body.setError(String.valueOf(error));
        body.setHubAddress(address);
        // Sent in the background and the response is ignored; only a failure to send is logged.
        ApiClient.getClient().create(ApiService.class).SendError(body).enqueue(new Callback<BasePojo<Boolean>>() {
            @Override
            public void onResponse(Call<BasePojo<Boolean>> call, Response<BasePojo<Boolean>> response) {
            }

            @Override
            public void onFailure(Call<BasePojo<Boolean>> call, Throwable t) {
                Log.e("HubLogin", "FailedHubConnection: " + t);
            }
        });
    }
}
