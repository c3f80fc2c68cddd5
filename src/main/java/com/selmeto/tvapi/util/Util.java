/*
 * Builds GraphQL request bodies as JSON strings and provides shared parsing and Gson helpers. The
 * getQuery overloads and getConfigQuery turn a map of arguments into an argument list and escape
 * string values through escapeStringValue. They then append a field selection that is either
 * passed in or read from a .txt asset by getOutputFormat, and close the braces so the result is a
 * JSON object with a single query member. getGSON lazily creates a shared Gson that reads JSON
 * null into String fields as an empty string. Exceptions while building a query are logged and
 * produce an empty string.
 */
package com.selmeto.tvapi.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    private static final String TAG = Util.class.getSimpleName();

    /**
     * Built on first use by getGSON and reused afterwards.
     */
    private static Gson gson = null;
    public static NetworkRequester networkRequester = new NetworkRequester();

    /**
     * Example: contentList with {page=1, q="a"} gives {"query":"{\ncontentList(page:1,
     * q:\"a\")<fields>}"}, where <fields> is the asset's selection. Arguments follow HashMap
     * iteration order, not insertion order. Only Integer and Boolean values stay unquoted, so a
     * Long or Double is sent as a quoted string. Keys are inserted unescaped.
     */
    public static String getQuery(Context context, String graphQLFun, HashMap<String, Object> inputParams,
                                   String queryFileName) {
        String query = "";
        try {
            String preQuery = "{\"query\":";
            String queryApiName = "\"{" + "\\n" + graphQLFun + "(";

            StringBuilder inputQuerySTB = new StringBuilder();

            Set<Map.Entry<String, Object>> entrySet = inputParams.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                // A null value drops that argument entirely, and an empty map yields empty
                // parentheses.
                if (entry.getValue() == null) continue;

                if (entry.getValue() instanceof Integer || entry.getValue() instanceof Boolean) {
                    inputQuerySTB.append(entry.getKey()).append(":").append(entry.getValue()).append(", ");
                } else {
                    inputQuerySTB.append(entry.getKey()).append(":\\\"")
                            .append(escapeStringValue(String.valueOf(entry.getValue()))).append("\\\", ");
                }
            }

            // Every argument was followed by a comma and a space, so trim removes the space and
            // the next step removes the last comma.
            String inputQueryParams = inputQuerySTB.toString().trim();
            if (inputQueryParams.endsWith(",")) {
                inputQueryParams = inputQueryParams.substring(0, inputQueryParams.length() - 1);
            }
            inputQueryParams += ")";

            String outputQueryParams = getOutputFormat(context, queryFileName);
            // Closes the query's outer brace, the JSON string and the JSON object.
            outputQueryParams += "}\"}";

            query = preQuery + queryApiName + inputQueryParams + outputQueryParams;

            if (APIUrlConstants.LOGGING_ENABLED) Log.v(TAG, "query =>\n" + query);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return query;
    }

    /**
     * Works like the asset-based overload, except the selection text is given directly. That text
     * goes into the JSON string unchanged, so it must not contain raw quotes or newlines.
     */
    public static String getQuery(String graphQLFun, HashMap<String, Object> inputParams, String outputQueryParams) {
        String query = "";
        try {
            String preQuery = "{\"query\":";
            String queryApiName = "\"{" + "\\n" + graphQLFun + "(";

            StringBuilder inputQuerySTB = new StringBuilder();

            Set<Map.Entry<String, Object>> entrySet = inputParams.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getValue() == null) continue;

                if (entry.getValue() instanceof Integer || entry.getValue() instanceof Boolean) {
                    inputQuerySTB.append(entry.getKey()).append(":").append(entry.getValue()).append(", ");
                } else {
                    inputQuerySTB.append(entry.getKey()).append(":\\\"")
                            .append(escapeStringValue(String.valueOf(entry.getValue()))).append("\\\", ");
                }
            }

            String inputQueryParams = inputQuerySTB.toString().trim();
            if (inputQueryParams.endsWith(",")) {
                inputQueryParams = inputQueryParams.substring(0, inputQueryParams.length() - 1);
            }
            inputQueryParams += ")";

            outputQueryParams += "}\"}";

            query = preQuery + queryApiName + inputQueryParams + outputQueryParams;

            if (APIUrlConstants.LOGGING_ENABLED) Log.v(TAG, "query w/o context =>\n" + query);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return query;
    }

    /**
     * Example: sections {"a","b"} gives
     * {"query":"{sections(code:\"a,b\"){section_uuid,...,groups{...,nodes(args)<fields>}}}"}. Node
     * arguments are formatted exactly as in getQuery.
     */
    public static String getConfigQuery(Context context, String[] sections, HashMap<String, Object> inputParams,
                                         String queryFileName) {
        String query = "";
        try {
            String preQuery = "{\"query\":";

            // The sections are joined into one comma-separated code argument; an empty array
            // produces an empty code.
            String sectionsString = String.join(",", sections);
            String sectionsQuery = "\"{sections(code:\\\"" + escapeStringValue(sectionsString) + "\\\")";

            String parentConfig = "{section_uuid,code,comment,label,sequence,groups{group_uuid,code,comment,label," +
                    "sequence,";
            String queryApiName = parentConfig + "nodes(";

            StringBuilder inputQuerySTB = new StringBuilder();
            Set<Map.Entry<String, Object>> entrySet = inputParams.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getValue() == null) continue;

                if (entry.getValue() instanceof Integer || entry.getValue() instanceof Boolean) {
                    inputQuerySTB.append(entry.getKey()).append(":").append(entry.getValue()).append(", ");
                } else {
                    inputQuerySTB.append(entry.getKey()).append(":\\\"")
                            .append(escapeStringValue(String.valueOf(entry.getValue()))).append("\\\", ");
                }
            }

            String inputQueryParams = inputQuerySTB.toString().trim();
            if (inputQueryParams.endsWith(",")) {
                inputQueryParams = inputQueryParams.substring(0, inputQueryParams.length() - 1);
            }
            inputQueryParams += ")";

            String outputQueryParams = getOutputFormat(context, queryFileName);
            // The three braces close the groups selection, the sections selection and the outer
            // query brace, so the asset's own braces must balance.
            outputQueryParams += "}}}\"}";

            query = preQuery + sectionsQuery + queryApiName + inputQueryParams + outputQueryParams;

            if (APIUrlConstants.LOGGING_ENABLED) Log.v(TAG, "query =>\n" + query);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return query;
    }

    /**
     * Escapes in two stages. First it makes a GraphQL string literal by escaping quotes,
     * backslashes and control characters. Then JSONObject.quote escapes that text again so it can
     * sit inside the JSON query string, and the surrounding quotes it adds are cut off. Example:
     * a"b becomes a\"b, then a\\\"b.
     */
    private static String escapeStringValue(String value) {
        StringBuilder literal = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': literal.append("\\\""); break;
                case '\\': literal.append("\\\\"); break;
                case '\n': literal.append("\\n"); break;
                case '\r': literal.append("\\r"); break;
                case '\t': literal.append("\\t"); break;
                case '\b': literal.append("\\b"); break;
                case '\f': literal.append("\\f"); break;
                default:
                    if (c < 0x20) literal.append(String.format("\\u%04x", (int) c));
                    else literal.append(c);
            }
        }
        String quoted = JSONObject.quote(literal.toString());
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Joins asset lines, removing spaces and adding ", " after each nonblank line that has no
     * brace, except the first line. Unlike getOutputFormat it does not skip // lines, and read
     * failures return an empty string without logging.
     */
    private static String getOldOutputFormat(Context context, String queryFileName) {
        BufferedReader reader = null;
        StringBuilder returnString = new StringBuilder();
        String finalReturnStr = "";

        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(queryFileName + ".txt"),
                    "UTF-8"));

            String mLine;
            while ((mLine = reader.readLine()) != null) {
                String newLine = mLine.trim();
                // replace already removes every space in one pass, including spaces inside names.
                // Tabs are removed only at the ends, by trim.
                while (newLine.contains(" ")) {
                    newLine = newLine.replace(" ", "");
                }

                if (!(returnString.toString().trim().length() == 0) &&
                        !(newLine.trim().length() == 0) && !(newLine.contains("{")) &&
                        !(newLine.contains("}"))) {
                    newLine += ", ";
                }

                returnString.append(newLine);
            }
            finalReturnStr = returnString.toString().trim();
            if (finalReturnStr.endsWith(",")) {
                finalReturnStr = finalReturnStr.substring(0, finalReturnStr.length() - 1);
            }
            if (APIUrlConstants.LOGGING_ENABLED) Log.v(TAG, "returnString =>\n" + finalReturnStr);
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return finalReturnStr;
    }

    /**
     * Flattens a selection asset into one line. Example: the lines {, id, title, images {, url, },
     * } become {id, title, images{url}}. A comma goes before a line unless the text so far is
     * empty, the previous character is {, or the line is a lone }. A lone { gets a space instead.
     */
    private static String getOutputFormat(Context context, String queryFileName) {
        BufferedReader reader = null;
        StringBuilder returnString = new StringBuilder();
        String finalReturnStr = "";

        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(queryFileName + ".txt"),
                    "UTF-8"));

            String mLine;
            while ((mLine = reader.readLine()) != null) {
                // Any line containing // anywhere is dropped whole, including a field line with a
                // trailing comment.
                if (mLine.contains("//")) continue;     //Skip if any line is comment

                String newLine = mLine.trim();
                while (newLine.contains(" ")) {
                    newLine = newLine.replace(" ", "");
                }

                if (!(returnString.toString().trim().length() == 0)) {
                    // The previous character decides the separator, so nothing is inserted
                    // directly after an opening brace.
                    char lastChar = returnString.charAt(returnString.length() - 1);
                    String lastCharStr = Character.toString(lastChar);
                    if (!(newLine.trim().length() == 0) && !(lastCharStr.equals("{"))) {
                        if (newLine.contains("{")) {
                            if (newLine.trim().equals("{")) newLine = " " + newLine;
                            else newLine = ", " + newLine;
                        } else if (newLine.contains("}")) {
                            if (!newLine.trim().equals("}")) newLine = ", " + newLine;
                        } else {
                            newLine = ", " + newLine;
                        }
                    }
                }
                returnString.append(newLine);
            }

            // Strips at most one trailing comma.
            finalReturnStr = returnString.toString().trim();
            if (finalReturnStr.endsWith(",")) {
                finalReturnStr = finalReturnStr.substring(0, finalReturnStr.length() - 1);
            }
            if (APIUrlConstants.LOGGING_ENABLED) Log.v(TAG, "returnString =>\n" + finalReturnStr);
        } catch (IOException e) {
            // finalReturnStr is set only after the whole file is read, so a missing or unreadable
            // asset returns an empty string. The query then has no field selection.
            Log.e(TAG, "IOException:- \n" + e.toString());
        } finally {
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

    /**
     * serializeNulls writes null fields as JSON null. The factory swaps in StringAdapter for
     * String fields only. The null check is not synchronized.
     */
    public static Gson getGSON() {
        if (gson == null)
            gson = new GsonBuilder()
                    .serializeNulls()
                    .registerTypeAdapterFactory(new Util.NullStringToEmptyAdapterFactory<>())
                    .create();
        return gson;
    }

    /**
     * Checks only that the .txt asset can be opened, closing it at once. A null or blank name
     * returns false without touching the assets.
     */
    public static boolean isValidAsset(Context context, String fileName) {
        if (fileName == null) return false;
        else if (fileName.trim().length() == 0) return false;
        else {
            try {
                context.getAssets().open(fileName + ".txt").close();
            } catch (IOException e) {
                Log.d(TAG, "IOException:- \n" + e.toString());
                return false;
            }
            return true;
        }
    }

    /**
     * Any failure returns 0, so null, "abc" and " 5" (Integer.parseInt does not trim) cannot be
     * told apart from a real 0.
     */
    public static int parseInt(String intStr) {
        try {
            return Integer.parseInt(intStr);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null or blank input returns 0 before parsing. Double.parseDouble tolerates surrounding
     * whitespace, so " 2.5 " gives 2.5.
     */
    public static double parseDouble(String doubleStr) {
        if (doubleStr == null || doubleStr.trim().length() == 0) return 0;
        try {
            return Double.parseDouble(doubleStr);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The serialized text is reparsed as a JSONObject, so a source that serializes to an array or
     * a primitive, such as a List, yields an empty string.
     */
    public static String getJsonPretty(Object src) {
        String stringValue = getGSON().toJson(src);
        return getFormattedJson(stringValue);
    }

    public static String getFormattedJson(String response) {
        return getFormattedJson(response, 4);
    }

    /**
     * Invalid JSON, or JSON whose top level is not an object, prints a stack trace and returns an
     * empty string.
     */
    public static String getFormattedJson(String response, int indentSpaces) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            return responseJSON.toString(indentSpaces);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns StringAdapter for String types and null for all others, which makes Gson fall back
     * to its default adapters. The method's own T hides the class's T.
     */
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            return rawType == String.class ? (TypeAdapter<T>) new Util.StringAdapter() : null;
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {
        /**
         * A JSON null is consumed and read as an empty string. JsonReader.nextString also returns
         * a number token in string form.
         */
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        /**
         * Writes null back as JSON null, so a null read in as an empty string is written out as ""
         * rather than null.
         */
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.value(value);
        }
    }
}
