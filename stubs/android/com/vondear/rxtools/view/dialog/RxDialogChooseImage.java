package com.vondear.rxtools.view.dialog;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.vondear.rxtools.RxPhotoTool;

/**
 * Replacement for RxTools' RxDialogChooseImage (the library is not served): a titled dialog that
 * starts the camera (request 5001) or the image picker (request 5002) from the fragment.
 */
public class RxDialogChooseImage {

    public enum LayoutType {
        TITLE
    }

    private final AlertDialog mDialog;

    /**
     * layoutType is ignored here and a titled list dialog is always built, whereas RxTools uses it
     * to choose between its titled and untitled layouts.
     */
    public RxDialogChooseImage(final Fragment fragment, LayoutType layoutType) {
        mDialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle("选择图片")
                .setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Uri uri = fragment.getActivity().getContentResolver()
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                            RxPhotoTool.imageUriFromCamera = uri;
                            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            fragment.startActivityForResult(camera, 5001);
                        } else {
                            Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            fragment.startActivityForResult(album, 5002);
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
