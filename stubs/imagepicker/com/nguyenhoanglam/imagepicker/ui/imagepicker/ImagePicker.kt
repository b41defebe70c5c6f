// Stand-in for nguyenhoanglam's ImagePicker (not served here): picks one image through the system's content picker.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nguyenhoanglam.imagepicker.model.Image

class ImagePickerLauncher(private val launcher: ActivityResultLauncher<String>) {
    fun launch() {
        launcher.launch("image/*")
    }
}

// A cancelled pick hands the callback an empty list.
fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher {
    val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        callback(if (uri == null) arrayListOf() else arrayListOf(Image(uri)))
    }
    return ImagePickerLauncher(launcher)
}
