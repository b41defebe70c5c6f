/*
 * Robolectric test of the code screen's SMS consent flow, driven by the broadcasts Play services
 * send. It starts CodeActivity with a phone number and broadcasts a successful retrieval carrying
 * a consent intent. It then checks that the activity started that intent for a result, returns a
 * message through that result, and checks the code field. A later timeout broadcast must start
 * nothing. The class uses its own runner and ends the process after each test through
 * AppDriver.endProcess.
 */
package com.ixravel.verification.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixravel.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The code screen asks Play services for SMS consent through the Tasks API; the retriever's
 * broadcast opens the consent screen and the consented message fills in its six-digit code.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {

    @After
    public void endProcess() {
        AppDriver.endProcess();
    }

    @Test
    public void consentedSmsFillsInTheLastSixDigitCode() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, CodeActivity.class).putExtra("phone_number", "+966500000001");
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class, start).setup().get();

        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        app.sendBroadcast(retrieved);
        // Broadcasts are delivered on the main looper, so idling it runs the screen's receiver
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The consent screen is started for a result with request code 6, which is the request
        // that receiveResult answers below.
        assertEquals(6, asked.requestCode);
        assertEquals(consent.getAction(), asked.intent.getAction());

        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code 111111 expired. Your code is 482913."));
        assertEquals("482913", activity.code.getText().toString());

        // A timeout opens nothing.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT)));
        // Idling again runs the receiver for the timeout. The earlier request was already taken
        // from the queue, so null means nothing new was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}
