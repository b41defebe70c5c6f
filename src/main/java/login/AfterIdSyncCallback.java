package login;

import app.api.callback.Callback2;

public final class AfterIdSyncCallback implements Callback2 {
    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onError(Object result) {
        com.bumptech.glide.e.z(result);
    }
}
