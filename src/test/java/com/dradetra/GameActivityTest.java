/*
 * Starts GameActivity as its host would, with an "id" and a "name" extra, and checks the rows it
 * lays out, the screen a tap opens and the history each tap writes. History is read as JSON of the
 * form {"his":[{img,title,context,str}, ...]} under the "his" key of the "spUtils" preferences.
 */
package com.dradetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
    /**
     * This is the preferences file the activity writes its history to; mode 0 is private mode.
     */
    private final SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0);

    /** Starts GameActivity as the host does, and lays out its list. */
    private GameActivity start(String id, String name)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // populateItems creates the row views, so getChildAt can reach them in the tests.
        shadowOf(list(activity)).populateItems();
        return activity;
    }

    private static ListView list(GameActivity activity)
    {
        return activity.findViewById(R.id.llv);
    }

    private static String text(ListView list, int row, int id)
    {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBrandsRowsUnderItsTitle()
    {
        GameActivity activity = start("2", "Mabef");
        ListView list = list(activity);
        // The bar title is the name extra followed by a fixed suffix.
        assertEquals("Mabef攻略", activity.getSupportActionBar().getTitle().toString());
        // Brand id "2" yields four rows; rows 0 and 3 are checked by title and row 2 by its
        // description.
        assertEquals(4, list.getChildCount());
        assertEquals("Mabef木制画夹", text(list, 0, R.id.title));
        assertEquals("Mabef折叠式画夹设计便携，可以快速折叠，方便携带和使用。", text(list, 2, R.id.context));
        assertEquals("Mabef多功能画夹", text(list, 3, R.id.title));
        assertNull(ShadowToast.getLatestToast());

        // An id with no rows gives an empty list.
        assertEquals(0, list(start("9", "Other")).getChildCount());
    }

    @Test
    public void tapRecordsTheItemAndOpensIt() throws Exception
    {
        GameActivity activity = start("2", "Mabef");
        ListView list = list(activity);
        // Taps the second row; its position and id are both 1.
        list.performItemClick(list.getChildAt(1), 1, 1);

        // One tap both starts the detail screen with the row's title, description and extra text,
        // and writes a history record.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mabef金属画夹", next.getStringExtra("title"));
        assertEquals("Mabef金属画夹采用金属材料制作，结构坚固耐用，适用于户外创作和长时间的绘画固定。", next.getStringExtra("context"));
        assertEquals("这款画夹具有强力的夹紧功能，可以稳固夹住画纸或画板，保持其平整。", next.getStringExtra("str"));
        // The first tap creates the history, so its record sits at index 0 and also carries the
        // row's picture address under "img".
        JSONObject record = new JSONObject(sp.getString("his", null)).getJSONArray("his").getJSONObject(0);
        assertEquals("https://cbu01.alicdn.com/img/ibank/2017/527/510/4023015725_1725984806.jpg", record.getString("img"));
        assertEquals("Mabef金属画夹", record.getString("title"));
        assertEquals(next.getStringExtra("context"), record.getString("context"));
        assertEquals(next.getStringExtra("str"), record.getString("str"));

        // A second tap appends rather than replaces: the array grows to two, in tap order.
        list.performItemClick(list.getChildAt(3), 3, 3);
        JSONArray history = new JSONObject(sp.getString("his", null)).getJSONArray("his");
        assertEquals(2, history.length());
        assertEquals("Mabef多功能画夹", history.getJSONObject(1).getString("title"));
    }

    @Test
    public void historyThatIsNotAnArrayStaysAndTheItemStillOpens()
    {
        // Seeds a history whose "his" field is a string, not an array; commit writes it before the
        // activity starts.
        sp.edit().putString("his", "{\"his\":\"none\"}").commit();
        GameActivity activity = start("5", "Richeson");
        ListView list = list(activity);
        list.performItemClick(list.getChildAt(0), 0, 0);

        // The stored value is left exactly as it was, yet the tap still opens the item.
        assertEquals("{\"his\":\"none\"}", sp.getString("his", null));
        assertEquals("Richeson传统木质画夹", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }
}
