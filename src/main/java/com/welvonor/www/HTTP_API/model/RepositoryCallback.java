/*
 * Declares a single-method callback that receives one result of type T.
 */
package com.welvonor.www.HTTP_API.model;

public interface RepositoryCallback<T> {
    void onComplete(T result);
}
