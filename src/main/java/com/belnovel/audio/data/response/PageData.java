package com.belnovel.audio.data.response;

import java.util.List;

/**
 * One page of a paged list: the page's items ({@code allData}) and the total count.
 */
public class PageData<T> {
    private int total;
    private List<T> allData;

    public int getTotal() {
        return total;
    }

    public List<T> getAllData() {
        return allData;
    }
}
