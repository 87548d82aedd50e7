package com.vondear.rxtools;

import android.net.Uri;

/**
 * Replacement for RxTools' RxPhotoTool (the library is not served): where the camera was last
 * asked to write its photo, set by RxDialogChooseImage.
 */
public class RxPhotoTool {

    public static Uri imageUriFromCamera;
}
