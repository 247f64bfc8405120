package com.vallezo;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

/** The start command: the app from its launcher intent, and what its main screen shows. */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        TextView hotWord = activity.findViewById(R.id.top_search_view).findViewById(R.id.search_word);
        await(() -> hotWord.getText().length() > 0);
        System.out.println("Bottom tabs (* selected): " + AppStartTest.tabs(activity));
        System.out.println("Hot word: " + hotWord.getText());
    }
}
