/*
 * Shows one order's chat with the driver and lets the customer send messages or call the driver.
 * onCreate creates a MessagePresenterImpl. onResume and onPause start and stop it. On each resume
 * it also receives the named Firebase app from driverApp and loads messages for an order id taken
 * from the fromOrderHistory extra, or from AppCache's latest order when that extra is missing or
 * empty. The activity implements MessageView, whose methods set up the views and show the loaded
 * messages. A call needs a non-empty driver number and, from API 23 on, a granted CALL_PHONE
 * permission before the dial intent is started.
 */
package com.ixravel.chat;

import messaging.MessagePresenter;
import messaging.MessagePresenterImpl;
import messaging.MessageView;
import messaging.MessagesAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.base.BaseActivity;
import com.ixravel.chat.models.Message;

import dates.DateFormatter;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import app.cart.AppCache;
import app.cart.LanguageManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import translation.TranslationUtils;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class ChatActivity extends BaseActivity implements MessageView {
    @BindView(R.id.backArrow)
    public ConstraintLayout backArrow;
    @BindView(R.id.backText)
    public TextView backText;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(company.tap.gosellapi.R.id.content)
    public TextInputEditText content;
    @BindView(R.id.send)
    public ImageButton send;
    @BindView(R.id.mainTitleText)
    public TextView title;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.call)
    public TextView call;

    /**
     * Created in setupViews, and showMessages needs it to exist by then.
     */
    public MessagesAdapter messagesAdapter;
    /**
     * Created in onCreate and replaced by onData; the adapter built in setupViews keeps the
     * presenter it was given.
     */
    public MessagePresenter presenter;
    /**
     * Number dialed by startCall; it starts from the number extra and is overwritten only by a
     * non-empty setDriverNumber value.
     */
    public String driverNumber;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        presenter = new MessagePresenterImpl(this);
        driverNumber = getIntent().getStringExtra("number");
    }

    @Override
    public void onDestroy() {
        // Shared static flag: true from onResume until here, and onPause leaves it set.
        DateFormatter.chatActive = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next onResume read the new extras, such as a
        // different fromOrderHistory id.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // overridePendingTransition takes the enter animation and then the exit animation; which
        // pair is used depends on whether LanguageManager reports English.
        overridePendingTransition(LanguageManager.getInstance().isEnglish() ? R.anim.slide_out_right : R.anim.slide_in_left, LanguageManager.getInstance().isEnglish() ? R.anim.slide_in_right : company.tap.gosellapi.R.anim.slide_out_left);
    }

    @Override
    public void onResume() {
        DateFormatter.chatActive = true;
        super.onResume();
        presenter.start();
        // The spinner stays on until showMessages turns it off.
        swipeRefreshLayout.setRefreshing(true);

        // Runs on every resume, but driverApp returns the same named instance after the first
        // call.
        this.presenter.setServiceLocator(driverApp(this));

        Bundle extras = getIntent().getExtras();
        // A present but empty fromOrderHistory value falls back to the latest cached order, just
        // like a missing one.
        if (extras != null && extras.containsKey("fromOrderHistory") && !extras.getString("fromOrderHistory").isEmpty()) {
            presenter.loadMessages(extras.getString("fromOrderHistory"));
        } else {
            presenter.loadMessages(AppCache.getInstance().getLatestOrder());
        }

    }

    /** The driver app's FirebaseApp, whose document store keeps the orders' chats; set up once. */
    public static FirebaseApp driverApp(Context context) {
        // checkNotEmpty throws when the given string is empty, so the options are built only from
        // non-empty values.
        Preconditions.checkNotEmpty("YOUR_FIREBASE_APPLICATION_ID", "ApplicationId must be set.");
        Preconditions.checkNotEmpty("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY").setProjectId("YOUR_FIREBASE_PROJECT_ID").build();

        //reuse an already initialized instance with this name before creating our own
        boolean found = false;
        FirebaseApp defaultServiceLocator = null;
        // The search stops at the first instance whose name matches. If none matches, a new
        // instance is created under that name rather than reusing the last one visited.
        for (FirebaseApp serviceLocator : FirebaseApp.getApps(context)) {
            defaultServiceLocator = serviceLocator;
            if (defaultServiceLocator.getName().equals("com.solo.driver_android")) {
                found = true;
                break;
            }
        }

        //lets initialize server locator
        FirebaseApp serviceLocator;
        // initializeApp registers the app under the given name, which is what lets the loop above
        // find it on later calls.
        serviceLocator = !found ? FirebaseApp.initializeApp(context, options, "com.solo.driver_android") : defaultServiceLocator;
        return serviceLocator;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.start in onResume.
        presenter.stop();
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("call_caps", "CALL", call);
        content.setHint(AppCache.getInstance().getTranslationOrDefault("your_message_goes_here", "Type your message here..."));
        TranslationUtils.setTranslatedText("back", "Back", backText);
    }

    @Override
    public void setDriverNumber(String number) {
        // Null or empty numbers are ignored, so the number from the intent extra stays in use.
        if (number != null && !number.isEmpty()) {
            this.driverNumber = number;
        }
    }

    @Override
    public void setupViews() {

        backArrow.setOnClickListener(v -> {
            onBackPressed();
        });

        call.setOnClickListener(v -> {
            // Without a number a toast is shown, and no permission is requested and no call is
            // made.
            if (driverNumber == null || driverNumber.isEmpty()) {
                Toast.makeText(this, AppCache.getInstance().getTranslationOrDefault("invalid_driver_number", "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT).show();
                return;
            }

            // Runtime permissions exist only from API 23; below that the button goes straight to
            // startCall.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(android.Manifest.permission.CALL_PHONE);
                }

                if (!permissions.isEmpty()) {
                    String[] p = new String[permissions.size()];
                    // Request code 20 must match the check in onRequestPermissionsResult, which
                    // starts the call once the permission is granted.
                    ActivityCompat.requestPermissions(this, permissions.toArray(p), 20);
                    return;
                }
            }

            startCall();
        });
        title.setVisibility(View.VISIBLE);
        TranslationUtils.setTranslatedText("chat_with_driver", "Chat With Driver", title);

        //setting swipe refresh refreshing
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The list is hidden until showMessages shows it again. A pull always reloads the
            // latest cached order, not the fromOrderHistory id used on resume.
            recyclerView.setVisibility(View.GONE);
            presenter.loadMessages(AppCache.getInstance().getLatestOrder());
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messagesAdapter = new MessagesAdapter(presenter);
        recyclerView.setAdapter(messagesAdapter);

        send.setOnClickListener(v -> {
            // The text is trimmed before sending, and the field is cleared right after the call.
            presenter.sendMessage(AppCache.getInstance().getTranslationOrDefault("customer_message", "Customer message"), content.getText().toString().trim());
            content.setText("");
        });
    }

    public void startCall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callIntent.setData(Uri.parse("tel:" + this.driverNumber));
        // Checked again because this method is also reached on pre-API-23 devices and from the
        // permission result; without CALL_PHONE it returns silently.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    @Override
    public void onData(Object data) {
        // The cast throws if the passed object is not a MessagePresenter.
        presenter = (MessagePresenter) data;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessages(ArrayList<Message> messages) {
        // Stops the refresh spinner started in onResume or by a pull.
        swipeRefreshLayout.setRefreshing(false);

        messagesAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        // Scrolls to the last, newest entry; with an empty list the input field takes focus
        // instead.
        recyclerView.scrollToPosition(messages.size() - 1);
        if(messages.size() == 0) {
            content.requestFocus();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since the request asks for CALL_PHONE alone.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 20) {
            startCall();
        }
    }

}
