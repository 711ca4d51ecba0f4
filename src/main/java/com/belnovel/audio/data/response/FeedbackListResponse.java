package com.belnovel.audio.data.response;

import java.util.List;

/**
 * Reply of {@code getFeedbackList}: the user's feedback.
 */
public class FeedbackListResponse extends CommonResponse<List<FeedbackData>> {
}
