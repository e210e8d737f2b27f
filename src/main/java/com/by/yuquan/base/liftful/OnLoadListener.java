/*
 * Callback with one method for a successful load result and one for a failed one.
 */
package com.by.yuquan.base.liftful;

public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
