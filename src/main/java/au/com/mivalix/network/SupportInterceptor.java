package au.com.mivalix.network;

import au.com.mivalix.presentation.ApiResponseCodes;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the access token, adds it to each request, and reports 401 and 500 responses to the
 * registered callback. Written in Java so that callers may use both {@code accessToken = x} and
 * {@code setAccessToken(x)}.
 */
public class SupportInterceptor implements Interceptor {

    public interface AuthenticatorCallBack {
        void onUnAuthorizedResponse(int responseCode);
    }

    private volatile String accessToken;
    private volatile AuthenticatorCallBack callBack;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthCallBackListner(AuthenticatorCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("Accept", "application/json");
        String token = accessToken;
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        Response response = chain.proceed(builder.build());
        AuthenticatorCallBack listener = callBack;
        if (listener != null && (response.code() == ApiResponseCodes.UNAUTHORIZED || response.code() == ApiResponseCodes.SERVER_ERROR)) {
            listener.onUnAuthorizedResponse(response.code());
        }
        return response;
    }
}
