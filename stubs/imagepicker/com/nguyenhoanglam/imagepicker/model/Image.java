// Stand-in for nguyenhoanglam's ImagePicker (not served here): one picked image, by its content uri.
package com.nguyenhoanglam.imagepicker.model;

import android.net.Uri;

public class Image {
    public final Uri uri;

    public Image(Uri uri) {
        this.uri = uri;
    }
}
