/*
 * Handles two kinds of event from the FAQ screen. When an observed value changes, it replaces the
 * items of the activity's FAQ adapter. When a question is clicked, it passes the question text and
 * its page to WebPageLauncher.open.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.data.response.QuestionData;
import com.belnovel.audio.ui.device.FaqListActivity;

import java.util.List;

public final class FaqListCallback implements app.adapter.OnQuestionClickListener, Observer {


    public final FaqListActivity activity;

    public FaqListCallback(FaqListActivity faqListActivity) {
        this.activity = faqListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a List, or this cast throws ClassCastException.
        List list = (List) obj;
        FaqListActivity faqListActivity = this.activity;
        faqListActivity.faqAdapter.setItems(list);
    }

    @Override
    public final void onQuestionClick(QuestionData questionData) {
        int flags = FaqListActivity.FLAGS;
        FaqListActivity faqListActivity = this.activity;
        faqListActivity.getClass();
        web.WebPageLauncher.open(faqListActivity, questionData.getQuestion(), questionData.getQuestionPage());
    }


}
