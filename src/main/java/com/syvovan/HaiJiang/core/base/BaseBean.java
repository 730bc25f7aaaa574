/*
 * Holds a status code and a message with plain getters and setters; Code defaults to 0 and Message
 * to null.
 */
package com.syvovan.HaiJiang.core.base;

public class BaseBean {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

}
