/*
 * Declares four outcome hooks: success with a T value, error, failure with a message, and
 * completion.
 */
package com.example.wsq.library.mvp.callback;

public interface Callback<T> {
    void onSuccess(T data);
    void onError();
    void onFailure(String msg);
    void onComplete();
}
