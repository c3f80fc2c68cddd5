/*
 * Generic wrapper that pairs a status with optional data, a message and a response type, and
 * serves as the value of the repositories' LiveData results. Every shorter constructor delegates
 * to the four-argument one. Those constructors default responseType to FIRST and leave any data or
 * message they are not given as null. All fields can be changed through setters, and status and
 * responseType are also public.
 */
package com.selmeto.tvod.architecture;

public class Resources<Data> {

    public enum Status {
        LOADING, SUCCESS, FAILED, NOT_ADDED,
        NO_MORE_DATA, NONE
    }

    public enum ResponseType {
        CACHED, FIRST, PAGED
    }

    public Status status;
    public ResponseType responseType;
    Data data;
    String message;

    public Resources(Status status) {
        this(status, ResponseType.FIRST, null, null);
    }

    public Resources(Status status, ResponseType responseType) {
        this(status, responseType, null, null);
    }

    public Resources(Status status, String message) {
        this(status, ResponseType.FIRST, null, message);
    }

    public Resources(Status status, Data data) {
        this(status, ResponseType.FIRST, data, null);
    }

    public Resources(Status status, ResponseType responseType, Data data) {
        this(status, responseType, data, null);
    }

    public Resources(Status status, Data data, String message) {
        this(status, ResponseType.FIRST, data, message);
    }

    /**
     * This is the only constructor that assigns fields. Nothing is checked, so a null status or
     * response type is stored as given.
     */
    public Resources(Status status, ResponseType responseType, Data data, String message) {
        this.status = status;
        this.responseType = responseType;
        this.data = data;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(ResponseType responseType) {
        this.responseType = responseType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Data is left out of the text, so a logged value shows only the status, response type and
        // message.
        return "Resources{" +
                "status=" + status +
                ", responseType=" + responseType +
                ", message='" + message + '\'' +
                '}';
    }
}
