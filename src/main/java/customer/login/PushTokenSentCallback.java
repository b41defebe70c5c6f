package customer.login;

import app.api.callback.Callback2;

public final class PushTokenSentCallback implements Callback2 {

    @Override
    public void onError(Object message) {
        com.bumptech.glide.e.z(message);
    }

    @Override
    public void onSuccess(Object response) {

    }
}
