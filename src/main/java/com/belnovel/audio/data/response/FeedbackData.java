package com.belnovel.audio.data.response;

import java.util.List;

/**
 * A feedback the user sent: type (0 suggestion, 1 enquiry, 2 complaint), product id, text,
 * contact, the uploaded image paths, and when it was added (epoch seconds). Numbers come as text.
 */
public class FeedbackData {
    private String type;
    private String pid;
    private String content;
    private String contact;
    private List<String> imageList;
    private String addDate;

    public String getType() {
        return type;
    }

    public String getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getAddDate() {
        return addDate;
    }
}
