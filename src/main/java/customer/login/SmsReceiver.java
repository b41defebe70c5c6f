/*
 * Receives SMS Retriever broadcasts and passes them to a listener. A successful retrieval hands
 * over the consent intent from the extras, and a timeout calls onTimeout. Broadcasts with any
 * other action or status code are ignored.
 */
package customer.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class SmsReceiver extends BroadcastReceiver {
    /**
     * The owner sets this before the broadcast arrives; while it is null, every result is dropped.
     */
    public SmsListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();

            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    if (listener != null) {
                        listener.onConsentIntent((Intent) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    if (listener != null) {
                        listener.onTimeout();
                    }
                    break;
            }
        }
    }

    public interface SmsListener {
        void onConsentIntent(Intent intent);

        void onTimeout();
    }
}
