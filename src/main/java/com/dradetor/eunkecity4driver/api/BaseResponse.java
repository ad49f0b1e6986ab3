/*
 * Generic response envelope that pairs an int result code with a payload of type T; each subclass
 * fixes T for one kind of reply.
 */
package com.dradetor.eunkecity4driver.api;

public class BaseResponse<T> {
    public static final int SUCCESS = 0;
    /**
     * 操作失败, 失败信息可放在message中
     */
    public static final int FAILED = 1;
    /**
     * 另一账号登录API的错误码
     */
    public static final int ANOTHER_INVALID_SESSION_KEY = 102;
    /**
     * sessionKey为空, 客户端请求之前必须先登录
     */
    public static final int LACK_OF_SESSION_KEY = 103;
    /**
     * sessionKey 或 sig错误
     */
    public static final int INVALID_SIG = 105;
    /**
     * SessionKey失效, 客户端请求之前必须先登录
     */
    public static final int INVALID_SESSION_KEY = 10006;

    /**
     * 返回包体为空、格式不正确，或客户端与服务端之间的连接小偶然环境下中断
     */
    public static final int LOCAL_ERROR = -1;
    /*
    * 在无网络连接或无法连接到服务器的情况下，程序发起api请求时，返回这个错误码
    * */
    public static final int ERROR_NO_NETWORK = -100;
    /**
     * An int field starts at 0, which equals SUCCESS, so a response whose code was never set reads
     * as a success.
     */
    private int resultCode;
    private T message;


    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public T getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Response{" +
                "resultCode=" + resultCode +
                ", message='" + message + '\'' +
                '}';
    }


}
