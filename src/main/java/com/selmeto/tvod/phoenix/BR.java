/*
 * Fixed integer ids, one for each bindable variable name, that layouts and setVariable calls use
 * to refer to variables. _all, which is 0, stands for every property at once.
 */
package com.selmeto.tvod.phoenix;

public class BR {
  public static final int _all = 0;

  public static final int castItem = 1;

  public static final int contentItem = 2;

  public static final int customFieldList = 3;

  public static final int isFavourite = 4;

  public static final int isSelected = 5;

  public static final int loginInput = 6;

  public static final int metaDataList = 7;

  public static final int paymentHistoryItem = 8;

  public static final int profileViewModel = 9;

  public static final int registerInput = 10;

  public static final int userDetails = 11;
}
