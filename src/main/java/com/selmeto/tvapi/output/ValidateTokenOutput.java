/*
 * Holds the parsed reply of a token validation request, with Gson mapping each snake_case JSON key
 * onto a camelCase field through @SerializedName. The top level and the nested Session carry the
 * same account, product and token keys, except "session" itself. Each copy is a separate field, so
 * setting a value on one level never changes the other. Callers read a value from whichever level
 * the reply filled. Every field has a plain setter and getter with no checks, so any value, null
 * included, is stored as given.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

public class ValidateTokenOutput extends BaseResponse {
    /**
     * These three fields start as empty strings. Gson builds the object through the class's
     * no-argument constructor, which runs the initializers, so a key missing from the JSON leaves
     * "" instead of null, and its getter returns "".
     */
    @SerializedName("notification_subscriber")
    private String notificationSubscriber = "";
    @SerializedName("subscriber_app_token")
    private String subscriberAppToken = "";
    @SerializedName("app_token")
    private String appToken = "";
    /**
     * From here on the String fields have no initializer, so a key missing from the reply leaves
     * the field null. Code reading parentUserUuid or any later String field should check for null
     * where that differs from an empty value.
     */
    @SerializedName("parent_user_uuid")
    private String parentUserUuid;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("muvi_token")
    private String muviToken;
    /**
     * Primitive int, so a missing or JSON null account_type leaves 0, and a caller cannot tell
     * that from a real 0. A non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("account_type")
    private int accountType;
    @SerializedName("product_key")
    private String productKey;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("product_code")
    private String productCode;
    @SerializedName("user_uuid")
    private String userUuid;
    @SerializedName("role_uuid")
    private String roleUuid;
    @SerializedName("muvi_app_token")
    private String muviAppToken;
    @SerializedName("name")
    private String name;
    @SerializedName("account_state")
    private String accountState;
    @SerializedName("email")
    private String email;
    @SerializedName("ip")
    private String ip ;
    /**
     * Nested object read from the "session" key. It stays null when the key is absent, so
     * getSession().getX() needs a null check first.
     */
    @SerializedName("session")
    private Session session;
    @SerializedName("store_key")
    private String storeKey;

    /**
     * Accepts null, which replaces the empty-string default; setSubscriberAppToken and setAppToken
     * behave the same way.
     */
    public void setNotificationSubscriber(String notificationSubscriber){
        this.notificationSubscriber = notificationSubscriber;
    }
    public String getNotificationSubscriber(){
        return notificationSubscriber;
    }

    public void setSubscriberAppToken(String subscriberAppToken){
        this.subscriberAppToken = subscriberAppToken;
    }
    public String getSubscriberAppToken(){
        return subscriberAppToken;
    }

    /**
     * Stores the int as is, with no range enforced, so any value, negative included, comes back
     * unchanged from the getter.
     */
    public void setAccountType(int accountType){
        this.accountType = accountType;
    }
    public int getAccountType(){
        return accountType;
    }

    public void setMuviToken(String muviToken){
        this.muviToken = muviToken;
    }
    public String getMuviToken(){
        return muviToken;
    }

    public void setParentUserUuid(String parentUserUuid){
        this.parentUserUuid = parentUserUuid;
    }
    public String getParentUserUuid(){
        return parentUserUuid;
    }

    public void setAppToken(String appToken){
        this.appToken = appToken;
    }
    public String getAppToken(){
        return appToken;
    }

    /**
     * Stores the reference itself, so later changes made through the Session object passed in are
     * visible through getSession.
     */
    public void setSession(Session session){
        this.session = session;
    }
    public Session getSession(){
        return session;
    }

    public void setIp(String ip){
        this.ip = ip;
    }
    public String getIp(){
        return ip;
    }

    public void setRoleUuid(String roleUuid){
        this.roleUuid = roleUuid;
    }
    public String getRoleUuid(){
        return roleUuid;
    }

    public void setProductCode(String productCode){
        this.productCode = productCode;
    }
    public String getProductCode(){
        return productCode;
    }

    public void setProductName(String productName){
        this.productName = productName;
    }
    public String getProductName(){
        return productName;
    }

    public void setUserUuid(String userUuid){
        this.userUuid = userUuid;
    }
    public String getUserUuid(){
        return userUuid;
    }

    public void setProductKey(String productKey){
        this.productKey = productKey;
    }
    public String getProductKey(){
        return productKey;
    }

    public void setUserType(String userType){
        this.userType = userType;
    }
    public String getUserType(){
        return userType;
    }

    public void setMuviAppToken(String muviAppToken){
        this.muviAppToken = muviAppToken;
    }
    public String getMuviAppToken(){
        return muviAppToken;
    }

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }

    public void setAccountState(String accountState){
        this.accountState = accountState;
    }
    public String getAccountState(){
        return accountState;
    }

    public void setEmail(String email){
        this.email = email;
    }
    public String getEmail(){
        return email;
    }

    public void setStoreKey(String storeKey){
        this.storeKey = storeKey;
    }
    public String getStoreKey(){
        return storeKey;
    }

    /**
     * Non-static inner class, so plain Java code can only create one through an existing outer
     * instance, as in outer.new Session(). It has no Session field of its own, so nesting stops at
     * one level.
     */
    public class Session{
        /**
         * Unlike the top-level fields, notification_subscriber, subscriber_app_token and app_token
         * have no empty-string default here. An absent key leaves null in Session, while the outer
         * field would hold "".
         */
        @SerializedName("notification_subscriber")
        private String notificationSubscriber;
        @SerializedName("subscriber_app_token")
        private String subscriberAppToken;
        @SerializedName("parent_user_uuid")
        private String parentUserUuid;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("muvi_token")
        private String muviToken;
        /**
         * Follows the same rule as the outer accountType: an absent or null value leaves 0.
         */
        @SerializedName("account_type")
        private int accountType;
        @SerializedName("product_key")
        private String productKey;
        @SerializedName("user_type")
        private String userType;
        @SerializedName("product_code")
        private String productCode;
        @SerializedName("user_uuid")
        private String userUuid;
        @SerializedName("role_uuid")
        private String roleUuid;
        @SerializedName("muvi_app_token")
        private String muviAppToken;
        @SerializedName("name")
        private String name;
        @SerializedName("account_state")
        private String accountState;
        @SerializedName("email")
        private String email;
        @SerializedName("ip")
        private String ip ;
        /**
         * Maps to the same JSON key as the outer appToken, but the two are filled independently,
         * each from its own JSON object.
         */
        @SerializedName("app_token")
        private String appToken;
        @SerializedName("store_key")
        private String storeKey;

        public void setNotificationSubscriber(String notificationSubscriber){
            this.notificationSubscriber = notificationSubscriber;
        }
        public String getNotificationSubscriber(){
            return notificationSubscriber;
        }

        public void setSubscriberAppToken(String subscriberAppToken){
            this.subscriberAppToken = subscriberAppToken;
        }
        public String getSubscriberAppToken(){
            return subscriberAppToken;
        }

        public void setAccountType(int accountType){
            this.accountType = accountType;
        }
        public int getAccountType(){
            return accountType;
        }

        public void setMuviToken(String muviToken){
            this.muviToken = muviToken;
        }
        public String getMuviToken(){
            return muviToken;
        }

        public void setParentUserUuid(String parentUserUuid){
            this.parentUserUuid = parentUserUuid;
        }
        public String getParentUserUuid(){
            return parentUserUuid;
        }

        /**
         * Writes only this Session's token; ValidateTokenOutput.getAppToken keeps returning its
         * own value.
         */
        public void setAppToken(String appToken){
            this.appToken = appToken;
        }
        public String getAppToken(){
            return appToken;
        }

        public void setIp(String ip){
            this.ip = ip;
        }
        public String getIp(){
            return ip;
        }

        public void setRoleUuid(String roleUuid){
            this.roleUuid = roleUuid;
        }
        public String getRoleUuid(){
            return roleUuid;
        }

        public void setProductCode(String productCode){
            this.productCode = productCode;
        }
        public String getProductCode(){
            return productCode;
        }

        public void setProductName(String productName){
            this.productName = productName;
        }
        public String getProductName(){
            return productName;
        }

        public void setUserUuid(String userUuid){
            this.userUuid = userUuid;
        }
        public String getUserUuid(){
            return userUuid;
        }

        public void setProductKey(String productKey){
            this.productKey = productKey;
        }
        public String getProductKey(){
            return productKey;
        }

        public void setUserType(String userType){
            this.userType = userType;
        }
        public String getUserType(){
            return userType;
        }

        public void setMuviAppToken(String muviAppToken){
            this.muviAppToken = muviAppToken;
        }
        public String getMuviAppToken(){
            return muviAppToken;
        }

        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return name;
        }

        public void setAccountState(String accountState){
            this.accountState = accountState;
        }
        public String getAccountState(){
            return accountState;
        }

        public void setEmail(String email){
            this.email = email;
        }
        public String getEmail(){
            return email;
        }

        /**
         * Last accessor pair in Session. Like every accessor in this class it neither trims nor
         * validates, so an empty string and null stay distinct.
         */
        public void setStoreKey(String storeKey){
            this.storeKey = storeKey;
        }
        public String getStoreKey(){
            return storeKey;
        }
    }
}
