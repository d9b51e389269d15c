/*
 * Builds the app-wide objects that each screen's component draws from, starts the router, and
 * keeps shared in-memory state for screens to read and write. attachBaseContext publishes the
 * instance, so the static getters work before onCreate runs. onCreate then plants the logger,
 * builds the component and starts ARouter, in that order. It also registers a connectivity
 * receiver that turns each later network change into a numeric code posted on the default
 * EventBus. The login, message and order fields are plain values with no saving or locking behind
 * them.
 */
package com.cyrano.taozhihui.app.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.app.data.api.Api;
import com.cyrano.taozhihui.app.data.api.OkhttpClientFactory;
import com.cyrano.taozhihui.utils.SystemMessage;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * The application: builds the app-wide objects every screen's component draws on, starts the router,
 * and keeps the login, message and order state the screens share while the app runs.
 */
public class MainApplication extends Application implements App {
    /**
     * WeChat open platform app id (placeholder; this build is registered nowhere).
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Set in attachBaseContext, which runs before onCreate and before any activity starts, so it
     * is null only before the application is attached.
     */
    private static MainApplication instance;

    /**
     * Null until onCreate has run createAppComponent. It is then assigned once and never replaced.
     */
    private AppComponent appComponent;

    /**
     * Plain fields with no locking and no saving. They start as false, 0 and null, and they return
     * to those values whenever the process restarts.
     */
    private boolean loginStatus;
    private boolean msgStatus;
    private int unReadSystemMessageCount;
    private int unReadOrderMessageCount;
    private String orderId;
    private String brandName;
    private String brandNum;
    private String brandDes;
    private String brandImg;
    private String brandPrice;

    /**
     * Returns the same object as getAppContext, but typed, so callers can reach the shared state
     * setters and getters.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Valid from the moment the application is attached, before any screen or utility class loads.
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here rather than only in onCreate, so a class touched during attach already
        // gets a non-null context.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the same object that attachBaseContext already stored.
        instance = this;
        // Planted before the component is built, so Timber calls made from then on reach logcat,
        // including those from the error handler and the logging interceptor.
        Timber.plant(new Timber.DebugTree());
        // Built before ARouter starts and before any activity is created, because screens read
        // getAppComponent while they set up their own components.
        appComponent = createAppComponent();
        ARouter.init(this);
        // Registered on the application context, so the receiver lives as long as the process and
        // not as long as any single screen.
        registerReceiver(new NetworkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Each object is created once here. The component below hands out those same instances on
     * every call, so screens share one Retrofit, Gson and error handler.
     */
    private AppComponent createAppComponent() {
        final Gson gson = new Gson();
        // The OkHttp client is passed through RetrofitUrlManager, which can rewrite the base URL
        // of a request at run time. Requests with no rewrite go to Api.APP_DOMAIN.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.APP_DOMAIN)
                .client(RetrofitUrlManager.getInstance().with(OkhttpClientFactory.create(0).newBuilder()).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        // Failed requests that reach this handler are only logged as warnings. Nothing here
        // retries them or shows them to the user.
        final RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener((context, t) -> Timber.w(t, "request failed"))
                .build();
        final ImageLoader imageLoader = new ImageLoader();
        final AppManager appManager = new AppManager(this);
        return new AppComponent() {
            @Override
            public Application application() {
                return MainApplication.this;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Returns null if it is called before onCreate, despite the @NonNull mark.
        return appComponent;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMsgStatus(boolean msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getUnReadSystemMessageCount() {
        return unReadSystemMessageCount;
    }

    public void setUnReadSystemMessageCount(int unReadSystemMessageCount) {
        this.unReadSystemMessageCount = unReadSystemMessageCount;
    }

    public int getUnReadOrderMessageCount() {
        return unReadOrderMessageCount;
    }

    public void setUnReadOrderMessageCount(int unReadOrderMessageCount) {
        this.unReadOrderMessageCount = unReadOrderMessageCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandNum(String brandNum) {
        this.brandNum = brandNum;
    }

    public String getBrandDes() {
        return brandDes;
    }

    public void setBrandDes(String brandDes) {
        this.brandDes = brandDes;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    public String getBrandPrice() {
        return brandPrice;
    }

    public void setBrandPrice(String brandPrice) {
        this.brandPrice = brandPrice;
    }

    /**
     * Tells the home screen when the connection changes: 1 none, 2 wifi, 3 another local network
     * (shown as wifi), 4 mobile data.
     */
    private static class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity changes arrive as sticky broadcasts. Registering a receiver delivers
            // the current state at once, and this check drops that first delivery so only real
            // changes get posted.
            if (isInitialStickyBroadcast()) {
                return;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated the same as having no active network.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            int code;
            // A network that exists but is not connected counts as none. For example, mobile data
            // that is still connecting gives 1, a connected Wi-Fi gives 2, and a connected
            // Ethernet gives 3.
            if (info == null || !info.isConnected()) {
                code = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                code = 2;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                code = 4;
            } else {
                code = 3;
            }
            // Every real change posts a new SystemMessage, even when the code is the same as the
            // previous one.
            EventBus.getDefault().post(new SystemMessage(code));
        }
    }
}
