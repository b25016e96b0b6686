/*
 * Starts VideoPlayActivity with the three extras GameActivity passes, and checks that each one
 * lands in the text view of the same name.
 */
package com.dradetra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest
{
    @Test
    public void showsTheItemItIsGiven()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        intent.putExtra("title", "Alvin金属画夹");
        intent.putExtra("context", "金属制作");
        intent.putExtra("str", "夹紧功能");
        // setup runs the activity through onCreate, which is where the extras are read and shown.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        // Each extra is shown unchanged, with no prefix or formatting.
        assertEquals("Alvin金属画夹", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("金属制作", ((TextView) activity.findViewById(R.id.context)).getText().toString());
        assertEquals("夹紧功能", ((TextView) activity.findViewById(R.id.str)).getText().toString());
    }
}
