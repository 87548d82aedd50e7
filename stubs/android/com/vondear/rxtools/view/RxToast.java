package com.vondear.rxtools.view;

import android.widget.Toast;

import com.vondear.rxtools.RxTool;

/**
 * Replacement for RxTools' RxToast (the library is not served): shows the message as a toast.
 */
public class RxToast {

    public static void error(String message) {
        Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
