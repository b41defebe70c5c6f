// Stand-in for com.google.firebase:firebase-dynamic-links (not served here): the members the app calls; the opened link itself is the deep link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null)
            instance = new FirebaseDynamicLinks();
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        return Tasks.forResult(dynamicLinkUri == null ? null : new PendingDynamicLinkData(dynamicLinkUri));
    }
}
