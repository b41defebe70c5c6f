/*
 * A static helper that reads a bundled asset as UTF-8 text, line by line.
 */
package assets;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads text files bundled in the app's assets.
 */
public final class AssetFileReader {

    // The whole file as text; a missing or unreadable file gives what was read so far (usually "")
    public static String readAsset(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader and the asset stream even when reading fails
        // partway.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so a '\n' is added back. A non-empty file therefore
                // always ends with one, and CRLF endings become LF.
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
