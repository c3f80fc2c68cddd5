/*
 * Keeps a static list of plan ids and a per-plan boolean table in process memory.
 */
package com.selmeto.tvod.common;

import java.util.ArrayList;
import java.util.Hashtable;

public class StaticVariables {
    public static ArrayList<String> subscription_plan_uuid = new ArrayList<>();
    public static Hashtable<String, Boolean> planAvailability = new Hashtable<>();
}
