/*
 * Puts monetization methods with larger getOrder values first by subtracting the first item's
 * order from the second's; for example, orders 5 and 2 give -3, so the 5 sorts ahead.
 */
package com.selmeto.tvod.common;

import com.selmeto.tvapi.data.MonetizationMethodsItem;

import java.util.Comparator;

/**
 * Sorts monetization methods by descending order value.
 */
public class MonetizationOrderSorter implements Comparator<MonetizationMethodsItem> {

    @Override
    public int compare(MonetizationMethodsItem o1, MonetizationMethodsItem o2) {
        return o2.getOrder()- o1.getOrder();
    }
}
