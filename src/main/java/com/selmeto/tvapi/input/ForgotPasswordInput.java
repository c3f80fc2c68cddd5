package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate the input to be sent to the forgotPassword web service
 *
 */
public class ForgotPasswordInput {

	/**
	 * Unlike the other inputs, app_token and product_key have no default here. Until set they are
	 * null and dropped from the JSON under Gson's default settings.
	 */
	@SerializedName("app_token")
	private String appToken;
	@SerializedName("product_key")
	private String productKey;
	/**
	 * Sent as true unless turned off.
	 */
	@SerializedName("send_email")
	private boolean sendEmail = true;
	/**
	 * A primitive with a default of 3, so it is always sent.
	 */
	@SerializedName("account_type")
	private int accountType = 3;
	@SerializedName("email")
	private String email;
	/**
	 * generate_pwd and password_reset_type are primitives, so they go out as false and 0 when
	 * never set.
	 */
	@SerializedName("generate_pwd")
	private boolean generatePwd;
	@SerializedName("password_reset_type")
	private int passwordResetType;

	/**
	 * Constructor for the ForgotPasswordInput object
	 * <p>
	 * You must set the email parameter for successful use of this web service
	 * 
	 * @param email
	 */
	public ForgotPasswordInput(String email) {
		// The only constructor requires the email, but a null argument is stored as is.
		this.email = email;
	}

	/**
	 * Gets the app token
	 * 
	 * @return app token value
	 */
	public String getAppToken() {
		return appToken;
	}

	/**
	 * Sets the app token.
	 * 
	 * @param appToken
	 */
	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	/**
	 * Get the send_email value
	 * <p>
	 * If set to true (the default), the password will be sent to the user in an
	 * email
	 * 
	 * @return the send_email value
	 */
	public boolean getSendEmail() {
		return sendEmail;
	}

	/**
	 * Sets the send_email value which determines if an email will be sent to
	 * the user with the password.
	 * <p>
	 * Defaults to true if not set
	 * 
	 * @param sendEmail
	 *            the sendEmail value to set
	 */
	public void setSendEmail(boolean sendEmail) {
		this.sendEmail = sendEmail;
	}

	/**
	 * Gets the account type value
	 * <p>
	 * Defaults to 3 if not set
	 * 
	 * 
	 * @return the account type value
	 */
	public int getAccountType() {
		return accountType;
	}

	/**
	 * Sets the account type value
	 * <p>
	 * Defaults to 3 if not set
	 * 
	 * @param accountType
	 *            the account type to set
	 */
	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	/**
	 * Gets the email value
	 * 
	 * @return the email value
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Sets the email value, which is a valid email address for the user and is
	 * unique according to the account type
	 * 
	 * @param email
	 *            the email value to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Gets the product key
	 * 
	 * @return product key value
	 */
	public String getProductKey() {
		return productKey;
	}

	/**
	 * Sets the product key.
	 * 
	 * @param productKey
	 */
	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}
    /**
     * Gets the generate new  password value
     *
     * @return true if a new password will be generated
     */
	public boolean getGeneratePwd() {
		return generatePwd;
	}
    /**
     * Sets the generate password value, Generate a new  password.
     *
     * @param generatePwd
     *            the generate password value to set
     */
	public void setGeneratePwd(boolean generatePwd) {
		this.generatePwd = generatePwd;
	}

	public int getPasswordResetType() {
		return passwordResetType;
	}

	public void setPasswordResetType(int passwordResetType) {
		this.passwordResetType = passwordResetType;
	}
}
