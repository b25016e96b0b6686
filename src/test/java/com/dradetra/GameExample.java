package com.dradetra;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for Android, and this class does the host's part. It starts
 * GameActivity with -Did and -Dname and prints its rows; given -Dtap=N, it taps row N and prints
 * what the screen that opens shows and the history stored.
 * mvn -q test -Dtest=GameExample -Did=3 -Dname="Art Alternatives" -Dtap=2
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample
{
    @Test
    public void run()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("id", System.getProperty("id", "1"));
        intent.putExtra("name", System.getProperty("name", "Winsor & Newton"));
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        System.out.println(game.getSupportActionBar().getTitle());
        ListView list = game.findViewById(R.id.llv);
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println((i + 1) + ". " + texts(list.getChildAt(i), R.id.title, R.id.context));
        }
        if (System.getProperty("tap") == null) {
            return;
        }
        int row = Integer.parseInt(System.getProperty("tap")) - 1;
        list.performItemClick(list.getChildAt(row), row, row);
        Intent next = shadowOf(game).getNextStartedActivity();
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        System.out.println(next.getComponent().getShortClassName() + ": "
                + texts(video.getWindow().getDecorView(), R.id.title, R.id.context, R.id.str));
        System.out.println("history: " + game.getSharedPreferences("spUtils", 0).getString("his", ""));
    }

    private static String texts(android.view.View view, int... ids)
    {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(id == ids[0] ? "" : " | ").append(((TextView) view.findViewById(id)).getText());
        }
        return out.toString();
    }
}
