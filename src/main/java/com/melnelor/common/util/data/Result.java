/*
 * The flag defaults to false and the message to null until they are set, so a fresh instance reads
 * as a failure with no message.
 */
package com.melnelor.common.util.data;

import java.io.Serializable;

/**
 * Outcome of a remote operation: whether it succeeded and a message.
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 7395292225105115783L;

    private boolean success;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
