package com.by.yuquan.app.home.search;

/**
 * One choice of a sort popup: the text shown and the sort it stands for.
 */
public class SortModel {
    public final String name;
    public final String value;

    public SortModel(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
