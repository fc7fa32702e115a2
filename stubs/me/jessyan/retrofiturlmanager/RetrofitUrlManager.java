// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not on Maven Central): rewrites a request's host by its "Domain-Name" header.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the builder and hands the builder back. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /** A request with a known Domain-Name header goes to that domain (scheme, host, port and path prefix); the header is dropped. */
    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) return request;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain != null) {
            HttpUrl.Builder url = request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port());
            // A domain with a path of its own puts it in front of the request's path.
            List<String> prefix = new ArrayList<>(domain.encodedPathSegments());
            prefix.remove("");
            if (!prefix.isEmpty()) {
                prefix.addAll(request.url().encodedPathSegments());
                url.encodedPath("/");
                for (String segment : prefix) url.addEncodedPathSegment(segment);
            }
            builder.url(url.build());
        }
        return builder.build();
    }
}
