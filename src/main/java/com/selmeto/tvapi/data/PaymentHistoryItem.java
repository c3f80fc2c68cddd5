/*
 * Gson-mapped record of one payment transaction in which every JSON value, including amounts and
 * discounts, is held as a String. Each field starts as "", so keys missing from the response read
 * as empty strings rather than null. The setters and getters only store and return values; nothing
 * is parsed, formatted or checked here.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryItem{

	/**
	 * Unlike the numeric plan_price in MyPlansItem, the billing amount is text. Any sum or
	 * comparison needs the caller to parse it, and "" must be handled, since it is what an absent
	 * key gives.
	 */
	@SerializedName("billing_amount")
	private String billingAmount = "";

	/**
	 * Kept exactly as sent. No date parsing or time-zone handling happens in this class.
	 */
	@SerializedName("transaction_date")
	private String transactionDate = "";

	@SerializedName("user_email")
	private String userEmail = "";

	@SerializedName("transaction_status")
	private String transactionStatus = "";

	@SerializedName("currency_symbol")
	private String currencySymbol = "";

	@SerializedName("user_name")
	private String userName = "";

	@SerializedName("item_name")
	private String itemName = "";

	/**
	 * Both coupon_discount and coupon_discount_in_amount are separate Strings. This class does not
	 * relate them, so neither one is derived from the other or from billing_amount.
	 */
	@SerializedName("coupon_discount_in_amount")
	private String couponDiscountInAmount = "";

	@SerializedName("device_type")
	private String deviceType = "";

	@SerializedName("transaction_uuid")
	private String transactionUuid = "";

	/**
	 * A second transaction id, read from its own key. It is separate from transaction_uuid, and
	 * the class does not check that either one is set.
	 */
	@SerializedName("gateway_transaction_uuid")
	private String gatewayTransactionUuid = "";

	/**
	 * Holding these digits as a String keeps leading zeros, so "0042" stays "0042" instead of
	 * becoming 42.
	 */
	@SerializedName("card_last_four_digits")
	private String cardLastFourDigits = "";

	@SerializedName("currency_code")
	private String currencyCode = "";

	@SerializedName("country_code")
	private String countryCode = "";

	/**
	 * Free-form text passed through unchanged, so it may be empty.
	 */
	@SerializedName("additional_information")
	private String additionalInformation = "";

	@SerializedName("account_name")
	private String accountName = "";

	@SerializedName("country_name")
	private String countryName = "";

	@SerializedName("order_uuid")
	private String orderUuid = "";

	@SerializedName("item_description")
	private String itemDescription = "";

	@SerializedName("gateway_code")
	private String gatewayCode = "";

	@SerializedName("order_type")
	private String orderType = "";

	@SerializedName("payment_method")
	private String paymentMethod = "";

	@SerializedName("coupon_discount")
	private String couponDiscount = "";

	/**
	 * Read independently of the coupon_discount values. The class applies no rule linking type and
	 * amount.
	 */
	@SerializedName("coupon_type")
	private String couponType = "";

	/**
	 * Setters store whatever they are given. Passing null replaces the "" default, and the
	 * matching getter then returns null.
	 */
	public void setBillingAmount(String billingAmount){
		this.billingAmount = billingAmount;
	}

	public String getBillingAmount(){
		return billingAmount;
	}

	public void setTransactionDate(String transactionDate){
		this.transactionDate = transactionDate;
	}

	public String getTransactionDate(){
		return transactionDate;
	}

	public void setUserEmail(String userEmail){
		this.userEmail = userEmail;
	}

	public String getUserEmail(){
		return userEmail;
	}

	public void setTransactionStatus(String transactionStatus){
		this.transactionStatus = transactionStatus;
	}

	public String getTransactionStatus(){
		return transactionStatus;
	}

	public void setCurrencySymbol(String currencySymbol){
		this.currencySymbol = currencySymbol;
	}

	public String getCurrencySymbol(){
		return currencySymbol;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	public void setCouponDiscountInAmount(String couponDiscountInAmount){
		this.couponDiscountInAmount = couponDiscountInAmount;
	}

	public String getCouponDiscountInAmount(){
		return couponDiscountInAmount;
	}

	public void setDeviceType(String deviceType){
		this.deviceType = deviceType;
	}

	public String getDeviceType(){
		return deviceType;
	}

	public void setTransactionUuid(String transactionUuid){
		this.transactionUuid = transactionUuid;
	}

	public String getTransactionUuid(){
		return transactionUuid;
	}

	public void setGatewayTransactionUuid(String gatewayTransactionUuid){
		this.gatewayTransactionUuid = gatewayTransactionUuid;
	}

	public String getGatewayTransactionUuid(){
		return gatewayTransactionUuid;
	}

	public void setCardLastFourDigits(String cardLastFourDigits){
		this.cardLastFourDigits = cardLastFourDigits;
	}

	public String getCardLastFourDigits(){
		return cardLastFourDigits;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public void setAdditionalInformation(String additionalInformation){
		this.additionalInformation = additionalInformation;
	}

	public String getAdditionalInformation(){
		return additionalInformation;
	}

	public void setAccountName(String accountName){
		this.accountName = accountName;
	}

	public String getAccountName(){
		return accountName;
	}

	public void setCountryName(String countryName){
		this.countryName = countryName;
	}

	public String getCountryName(){
		return countryName;
	}

	public void setOrderUuid(String orderUuid){
		this.orderUuid = orderUuid;
	}

	public String getOrderUuid(){
		return orderUuid;
	}

	public void setItemDescription(String itemDescription){
		this.itemDescription = itemDescription;
	}

	public String getItemDescription(){
		return itemDescription;
	}

	public void setGatewayCode(String gatewayCode){
		this.gatewayCode = gatewayCode;
	}

	public String getGatewayCode(){
		return gatewayCode;
	}

	public void setOrderType(String orderType){
		this.orderType = orderType;
	}

	public String getOrderType(){
		return orderType;
	}

	public void setPaymentMethod(String paymentMethod){
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethod(){
		return paymentMethod;
	}

	public void setCouponDiscount(String couponDiscount){
		this.couponDiscount = couponDiscount;
	}

	public String getCouponDiscount(){
		return couponDiscount;
	}

	public void setCouponType(String couponType){
		this.couponType = couponType;
	}

	public String getCouponType(){
		return couponType;
	}
}
