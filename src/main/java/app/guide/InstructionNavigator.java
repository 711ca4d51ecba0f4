package app.guide;

import android.content.Context;
import android.content.Intent;

import com.belnovel.audio.ui.setting.WebActivity;

/**
 * Opens a product's instructions: the web page at url, titled with the product's name.
 */
public final class InstructionNavigator {

    private InstructionNavigator() {
    }

    public static void openInstructions(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
