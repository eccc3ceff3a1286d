package com.syvovia.underwriting.refresh;

/**
 * SwipeMenuCreator interface, you can set SwipeMenuItems on SwipeMenu here.
 */
public interface SwipeMenuCreator {
    /**
     * The caller supplies the menu; implementations add items to it rather than returning one.
     */
    void create(SwipeMenu menu);
}
