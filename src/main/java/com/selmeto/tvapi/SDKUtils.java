/*
 * Reads a text query template from the app's assets and flattens it into one line. Each line is
 * stripped of spaces and joined to the previous text with separators chosen by the braces around
 * it. Lines containing a double slash are skipped.
 */
package com.selmeto.tvapi;

import android.content.Context;
import android.util.Log;

import com.selmeto.tvapi.util.APIUrlConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SDKUtils {

    private static final String TAG = "SDKUtils";

    /**
     * Getting query String
     *
     * @param queryFileName
     */
    public static String getQueryOutputPayload(Context con, String queryFileName) {

        BufferedReader reader = null;
        String finalReturnStr = "";
        StringBuilder returnContainBuilder = new StringBuilder();

        // The check uses contains rather than endsWith, so "config" becomes "config.txt" but any
        // name already containing ".txt" anywhere is left as is; a null name throws
        // NullPointerException here.
        if (!queryFileName.contains(".txt")) {
            queryFileName += ".txt";
        }

        try {
            // Open the file
            reader = new BufferedReader(new InputStreamReader(con.getAssets()
                    .open(queryFileName), "UTF-8"));

            String mLine;
            while ((mLine = reader.readLine()) != null) {

                // Any line holding a double slash is dropped whole, including a field followed by
                // a trailing comment.
                if (mLine.contains("//")) {
                    continue;
                }
                String line = mLine.trim();
                // replace removes every space in one pass, so the loop runs at most once; tabs
                // inside the line are kept.
                while (line.contains(" ")) {
                    line = line.replace(" ", "");
                }

                // Insert separators between consecutive fields
                if (returnContainBuilder.toString().trim().length() != 0) {
                    // The preceding trim check guarantees the builder is non-empty, so reading its
                    // last character cannot fail. Trace for lines "sections{", "code", "groups{",
                    // "node_code", "}", "}": "code" follows '{' and gets no prefix, "groups{" gets
                    // ", ", "node_code" follows '{', each lone "}" is appended bare, giving
                    // "sections{code, groups{node_code}}".
                    char c = returnContainBuilder.charAt(returnContainBuilder.length() - 1);
                    String str = Character.toString(c);
                    if (line.trim().length() != 0 && !str.equals("{")) {
                        if (line.contains("{")) {
                            if (line.trim().equals("{")) {
                                line = " " + line;
                            } else {
                                line = ", " + line;
                            }
                        } else if (line.contains("}")) {
                            if (!line.trim().equals("}")) {
                                line = ", " + line;
                            }
                        } else {
                            line = ", " + line;
                        }
                    }
                }
                returnContainBuilder.append(line);
            }

            finalReturnStr = returnContainBuilder.toString().trim();
            // Only one trailing comma is removed.
            if (finalReturnStr.endsWith(",")) {
                finalReturnStr = finalReturnStr.substring(0, finalReturnStr.length() - 1);
            }
            if (APIUrlConstants.LOGGING_ENABLED) {
                Log.v(TAG, "returnString =>\n" + finalReturnStr);
            }

        } catch (IOException e) {
            Log.e(TAG, "IOException:- \n" + e.toString());
        } finally {
            // Closing in finally releases the asset stream on both success and failure.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException:- \n" + e.toString());
                }
            }
        }
        return finalReturnStr;
    }
}
