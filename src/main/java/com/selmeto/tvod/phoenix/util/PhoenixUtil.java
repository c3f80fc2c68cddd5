/*
 * Shows a long toast built from a custom layout, anchored at the bottom center of the screen.
 */
package com.selmeto.tvod.phoenix.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeto.tvod.phoenix.R;

public class PhoenixUtil {

    public static void showToast(Context context,  String message) {
        // Null, empty or whitespace-only messages are dropped and no toast is shown.
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastRoot = inflater.inflate(R.layout.phoenix_custom_toast, null);
        TextView customToastMsg = toastRoot.findViewById(R.id.toastMsg);
        customToastMsg.setText(message);
        Toast toast = new Toast(context);
        toast.setView(toastRoot);
        // The toast is offset 100 pixels up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
