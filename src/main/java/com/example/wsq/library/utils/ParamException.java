/*
 * Unchecked exception carrying only a message, so methods that throw it need not declare it.
 */
package com.example.wsq.library.utils;

/**
 * 参数校验失败，getMessage 为提示文字
 */
public class ParamException extends RuntimeException {

    public ParamException(String message) {
        super(message);
    }
}
