/*
 * Shows a long toast with a custom layout near the bottom center of the screen and skips blank
 * messages.
 */
package com.selmeto.tvod.raiden.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selmeto.tvod.raiden.R;

public class RaidenUtil {

    public static void showToast(Context context, String errorMsg) {

        // Null, empty or whitespace-only messages show nothing.
        if(errorMsg == null || errorMsg.trim().isEmpty()) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.raiden_custom_toast, null);

        TextView customToastMsg = view.findViewById(R.id.toastMsg);
        customToastMsg.setText(errorMsg);

        Toast toast = new Toast(context);
        toast.setView(view);
        // The y offset lifts the toast 100 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
