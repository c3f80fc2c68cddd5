/*
 * Application subclass that keeps a static reference to itself, applies the stored locale to its
 * base context and again on every configuration change, and watches connectivity from startup.
 * onCreate stores the instance and then registers a network callback. That callback's onAvailable
 * and onLost set the shared NetworkUtils.isNetworkConnected flag, and onAvailable also runs an
 * internet check. initSdk is called separately with a base URL and configures SDKInitializer with
 * an interceptor that adds fixed headers. The class also supplies a debug navigator that opens
 * DebugActivity.
 */
package com.selmeto.tvod;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.selmeto.tvapi.SDKInitializer;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.LocaleLanguageHelper;
import com.selmeto.tvod.common.NetworkUtils;
import com.selmeto.tvod.common.navigators.DebugNavigator;
import com.selmeto.tvod.common.navigators.NavigatorProvider;
import com.selmeto.tvod.common.network.CustomInterceptor;
import com.selmeto.tvod.others.DebugActivity;

import okhttp3.Headers;

public class VodApplication extends MultiDexApplication implements NavigatorProvider {

    private static VodApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the network listener is registered, so getInstance already returns this
        // object by the time the callback can fire. Before onCreate runs, getInstance returns
        // null.
        mInstance = this;
        setNetworkListener();
    }

    public void initSdk(String baseUrl) {
        FeatureHandler featureHandler = FeatureHandler.getInstance(this);
        // Headers are rebuilt on each call. The device type is read from FeatureHandler at that
        // moment and turned into header text with String.valueOf.
        Headers customHeaders = new Headers.Builder()
                .add("source-device-type", String.valueOf(featureHandler.getDeviceType()))
                .add("app_version", "1.0.0")
                .add("app_name", "StreamBox")
                .build();
        SDKInitializer.initialize()
                .setBaseUrl(baseUrl)
                .setInterceptor(new CustomInterceptor(customHeaders))
                .enableLogging(true);
    }

    public static synchronized VodApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale helper wraps the base context first, so resources resolve in the chosen
        // language. MultiDex.install then runs on the already attached application.
        super.attachBaseContext(LocaleLanguageHelper.onAttach(base));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the stored locale, because a system configuration change can otherwise reset
        // the language the application's resources use.
        LocaleLanguageHelper.onAttach(this);
    }

    @Override
    public DebugNavigator getDebugNavigator() {
        return () -> {
            Intent intent = new Intent(this, DebugActivity.class);
            // Needed because the activity is started from the application context, not from an
            // activity, and Android rejects that without the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        };
    }

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // The flag only records that a matching network exists.
                    // checkInternetConnection is then called as a further check on actual
                    // reachability.
                    NetworkUtils.isNetworkConnected = true;
                    NetworkUtils.checkInternetConnection();
                }
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    NetworkUtils.isNetworkConnected = false;
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    networkCapabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                }
            };

    public void setNetworkListener() {
    NetworkRequest.Builder builder = new NetworkRequest.Builder();

    // Transport types act as alternatives: the request matches a network on any listed transport,
    // as long as it also has internet capability.
    builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN);


    // v26
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Each newer transport is added only on the API level that defines its constant, so older
        // devices never reference a field they lack.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
    }
    // v27
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        builder.addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN);
    }
    // v31
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.addTransportType(NetworkCapabilities.TRANSPORT_USB);
    }
    // v35
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        builder.addTransportType(NetworkCapabilities.TRANSPORT_THREAD);
    }


                ConnectivityManager connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager.class);
                // The networkCallback field is passed here, so its onAvailable and onLost report
                // on the network the system assigns for this request.
                connectivityManager.requestNetwork(builder.build(), networkCallback);
            }


}
