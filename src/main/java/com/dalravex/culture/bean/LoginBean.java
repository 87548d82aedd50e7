package com.dalravex.culture.bean;

/**
 * The login answer, mapped by Gson: whether the login was accepted, the message to show if not,
 * and the member's id and type.
 */
public class LoginBean {

    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private int type;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }
}
