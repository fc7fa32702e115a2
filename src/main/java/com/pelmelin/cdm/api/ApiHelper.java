package com.pelmelin.cdm.api;

import android.app.Application;
import android.content.Context;

import com.pelmelin.cdm.api.apis.CommonApi;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.framework.common.util.persistentcookie.PersistentCookieJarManager;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server access: one OkHttp client (cookies kept across runs, the host chosen per
 * request by its "Domain-Name" header) and the CommonApi built on it.
 */
public class ApiHelper {

    /**
     * System property naming another server for the API and the "prod" domain, e.g.
     * -Dapp.api.base=http://127.0.0.1:8080; without it the app's own host is used.
     */
    public static final String SERVER_PROPERTY = "app.api.base";

    private static final String BASE_URL = "https://backend.example/";

    private static OkHttpClient okHttpClient;
    private static CommonApi commonApi;

    public static void init(Application application) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl(BASE_URL))
                .client(getOkHttpClient(application))
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        commonApi = retrofit.create(CommonApi.class);
    }

    /**
     * The server to use in place of the code's own url: the SERVER_PROPERTY setting when it is set.
     */
    public static String serverUrl(String url) {
        return System.getProperty(SERVER_PROPERTY, url);
    }

    public static CommonApi getApi() {
        return commonApi;
    }

    /**
     * The shared client, also used by Glide, so images load with the same cookies and hosts.
     */
    public static synchronized OkHttpClient getOkHttpClient(Context context) {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(new PersistentCookieJarManager(context.getApplicationContext()));
            okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();
        }
        return okHttpClient;
    }
}
