/*
 * Robolectric test of one request through the shared API client against a MockWebServer. It points
 * the client at the server's base URL, stores a token and a language, then makes a concept
 * request. It checks both sides: the recorded request's path and headers, and the JSON:API body
 * parsed into a Concept.
 */
package app.api.callback;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.remote.ConceptService;

import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** A request through the app's shared client: its headers, its path and the model it parses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @Test
    public void sendsTheSessionHeadersAndParsesTheConcept() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued response answers the single request; the JSON content type lets the converter
        // parse the body.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"data\":{\"id\":\"3\",\"type\":\"concepts\",\"attributes\":{\"label\":\"Durrat\",\"primary-language\":\"ar-sa\"}}}"));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Configured before the first request, because the request is built from this base URL
            // and app name.
            SoloConfig.initialize(app, server.url("/").toString(), "durrat-app");
            // The token and language saved here are what the request headers are checked against
            // below.
            PreferencesStore.instance.saveToken("t0k3n");
            PreferencesStore.instance.saveLanguage("ar-sa");

            // execute runs synchronously, so the request is already recorded when takeRequest is
            // called.
            Response<SoloResponse<SoloResponseData<Concept>>> response = ConceptService.handler.getConcept("3").execute();

            RecordedRequest request = server.takeRequest();
            assertEquals("/concepts/3", request.getPath());
            assertEquals("durrat-app", request.getHeader("Solo-App"));
            assertEquals("ar-sa", request.getHeader("Accept-Language"));
            // The stored token is sent with a "Bearer " prefix.
            assertEquals("Bearer t0k3n", request.getHeader("Authorization"));
            Concept concept = response.body().getData().getAttributes();
            assertEquals("Durrat", concept.getLabel());
            assertEquals("3", response.body().getData().getId());
        } finally {
            // Shutting down in finally frees the server's port even when an assertion fails.
            server.shutdown();
        }
    }
}
