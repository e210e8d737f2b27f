package com.by.yuquan.base.liftful;

/**
 * A screen whose callbacks are wanted only while it is alive.
 */
public interface Lifeful {
    boolean isAlive();
}
