/*
 * Shows a list of drawing-board entries picked by a numeric id from the launching intent, and
 * records each tapped entry before opening a playback screen. onCreate reads the "id" and "name"
 * extras, refills the static strategies list from a fixed switch, and attaches MyBaseAdapter,
 * which reads that same list for its row count and row contents. Tapping a row appends that
 * entry's path, title, context and str to a JSON history saved under "his" in the "spUtils"
 * preferences. It then starts VideoPlayActivity with the title, context and str as extras. The
 * list is filled before the adapter is attached, because the adapter keeps no copy of its own and
 * only reads the shared list.
 */
package com.dradetra;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one brand's entries: the caller chooses the brand through the "id" extra and the
 * title text through the "name" extra.
 */
public class GameActivity extends AppCompatActivity
{
    //画夹列表界面
    private SharedPreferences.Editor edit;
    /**
     * sp and edit both open the "spUtils" file in private mode, so a history string committed
     * through edit is what the next sp.getString call returns.
     */
    private SharedPreferences sp;
    Intent intent;
    public static String TAG = "Layout3";
    private ListView mListView;
    /**
     * Created with the activity; as an inner class it reads the outer strategies list and uses
     * this activity as the context for inflating rows and showing toasts.
     */
    MyBaseAdapter mAdapter = new MyBaseAdapter();
    /**
     * Parsed from the "id" extra; the values 1 through 8 each select a fixed set of entries, and
     * any other value leaves the list empty, so the screen shows no rows.
     */
    private int id;
    /**
     * Static, so every instance of this activity shares one list for as long as the process lives;
     * each onCreate clears and refills it, which replaces the entries that any earlier instance's
     * adapter is still reading.
     */
    public static List<Strategy> strategies = new ArrayList<>();
    int[] images = {R.drawable.tp1,R.drawable.tp2,R.drawable.tp3,R.drawable.tp4,R.drawable.tp5,R.drawable.tp6,R.drawable.tp7};

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        //初始化ListView
        mListView = findViewById(R.id.llv);
        //保存历史记录
        edit = getSharedPreferences("spUtils",MODE_PRIVATE).edit();
        //获取历史记录
        sp = getSharedPreferences("spUtils",MODE_PRIVATE);
        //获取传入的编号和名称
        Intent intent = getIntent();
        // The extra must be a decimal string; a missing extra or non-numeric text makes parseInt
        // throw NumberFormatException, and onCreate stops at this point.
        id = Integer.parseInt(intent.getStringExtra("id"));
        //设置标题名
        setTitle(intent.getStringExtra("name")+"攻略");
        //重新构造集合
        strategies.clear();
        //对集合进行添加
        if(strategies.size()<1)
        {
            // Each case adds exactly four entries, and insertion order becomes row order; for
            // example, id 3 fills positions 0 to 3, and the click handler later indexes the list
            // by that same position.
            switch (id) {
                case 1:
                    strategies.add(new Strategy("Winsor & Newton携带式画夹","Winsor & Newton携带式画夹是一款便携式设计的画夹，适用于户外创作和旅行时固定画纸或画板。",1,"这款画夹采用轻便耐用的材料制作，可以轻松夹住不同尺寸的画纸或画板，提供稳定的工作支撑。","https://cbu01.alicdn.com/img/ibank/2019/830/042/10883240038_1712832872.jpg"));
                    strategies.add(new Strategy("Winsor & Newton木质画夹","Winsor & Newton木质画夹采用高品质木材制作，结构坚固耐用，适用于长时间的绘画作品固定。",1,"这款画夹具有可调节的夹紧力度，可以适应不同厚度的画板或画纸，为艺术家提供稳定的创作环境。","https://cbu01.alicdn.com/img/ibank/2019/049/149/11858941940_1853379149.jpg"));
                    strategies.add(new Strategy("Winsor & Newton金属画夹","Winsor & Newton金属画夹具有金属结构，设计简洁实用，适用于不同绘画场合。",1,"这款画夹采用轻巧的金属材料，具有强大的夹紧力，可以牢固夹住画纸或画板，保持其平整。","https://www.jss.com.cn/FileUpload/shop/goods/201602241058210001/201610280848400001/201610280848400001_BIG_0000.jpg?_=1591907542641"));
                    strategies.add(new Strategy("Winsor & Newton多功能画夹","Winsor & Newton多功能画夹设计独特，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://cbu01.alicdn.com/img/ibank/O1CN01Kj4VMp1FMg5R5zxTf_!!2213858580473-0-cib.jpg"));
                    // Each break ends its case, so only one brand's four entries are added instead
                    // of falling through into the next case.
                    break;
                case 2:
                    strategies.add(new Strategy("Mabef木制画夹","Mabef木制画夹采用优质木材制作，结构稳固，适用于长时间的绘画作品固定。",1,"这款画夹设计简约，具有可调节的夹紧力度，可以适应不同尺寸和厚度的画纸或画板。","https://img.alicdn.com/imgextra/i2/2015565911/TB2jWV1cYXlpuFjSszfXXcSGXXa_!!2015565911.jpg"));
                    strategies.add(new Strategy("Mabef金属画夹","Mabef金属画夹采用金属材料制作，结构坚固耐用，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有强力的夹紧功能，可以稳固夹住画纸或画板，保持其平整。","https://cbu01.alicdn.com/img/ibank/2017/527/510/4023015725_1725984806.jpg"));
                    strategies.add(new Strategy("Mabef折叠式画夹","Mabef折叠式画夹设计便携，可以快速折叠，方便携带和使用。",1,"这款画夹采用折叠设计，方便携带到不同场所进行绘画，适用于旅行和户外创作。","https://cbu01.alicdn.com/img/ibank/2018/866/890/9013098668_1672680999.jpg"));
                    strategies.add(new Strategy("Mabef多功能画夹","Mabef多功能画夹具有创新设计，可以同时固定多张画纸，提高绘画效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于需要同时创作多幅作品的艺术家。","https://img.alicdn.com/imgextra/i3/680780870/TB2SnjpfXXXXXatXpXXXXXXXXXX_!!680780870.jpg"));
                    break;
                case 3:
                    strategies.add(new Strategy("Art Alternatives便携式画夹","Art Alternatives便携式画夹设计轻便，适用于户外绘画和旅行时固定画纸或画板。",1,"这款画夹采用轻便耐用的材料制作，可以轻松夹住不同尺寸的画纸或画板，提供稳定的工作支撑。","https://cbu01.alicdn.com/img/ibank/2014/746/159/1570951647_1951313530.jpg"));
                    strategies.add(new Strategy("Art Alternatives木质画夹","Art Alternatives木质画夹采用天然木材制作，具有自然的质感和稳定的结构，适用于长时间的绘画作品固定。",1,"这款画夹设计简约，底部配有防滑垫，可以调节夹紧力度，适应不同尺寸和厚度的画纸或画板。","https://cbu01.alicdn.com/img/ibank/2019/633/389/12206983336_65246163.400x400.jpg"));
                    strategies.add(new Strategy("Art Alternatives金属画夹","Art Alternatives金属画夹采用金属材料制作，结构稳固耐用，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有强力的夹紧功能，可以稳固夹住画纸或画板，保持其平整。","https://cbu01.alicdn.com/img/ibank/2019/023/793/11920397320_1849075658.jpg"));
                    strategies.add(new Strategy("Art Alternatives多功能画夹","Art Alternatives多功能画夹设计多夹口，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://ts1.cn.mm.bing.net/th/id/R-C.2fb7a332f70c38f9e304ee60cc5b0e9c?rik=o10CjafnZI4TGg&riu=http%3a%2f%2fi05.c.aliimg.com%2fimg%2fibank%2f2013%2f992%2f840%2f1072048299_1098651412.jpg&ehk=tUL6RPCiUZC8GXBIjwdcnPcT%2f8%2f7VDSzu96I4a1YO1I%3d&risl=&pid=ImgRaw&r=0"));
                    break;
                case 4:
                    strategies.add(new Strategy("Jullian Paris传统画夹","Jullian Paris传统画夹是一款经典设计的画夹，采用天然木材制作，适用于传统绘画。",1,"这款画夹具有传统的外观和结构，采用高质量的木材制作，可以稳固夹住不同尺寸的画板或画纸。","https://img.zcool.cn/community/0114405b90d7faa80121a0f7db9b98.jpg@2o.jpg"));
                    strategies.add(new Strategy("Jullian Paris便携式画夹","Jullian Paris便携式画夹设计轻便，可以折叠和携带，适用于户外创作和旅行时固定画纸或画板。",1,"这款画夹采用轻便耐用的材料制作，方便携带到不同场所进行绘画，适用于旅行和户外创作。","https://img30.360buyimg.com/sku/jfs/t1/75555/25/5231/61631/5d37f218E4a972986/7be789b47efd2c8d.jpg"));
                    strategies.add(new Strategy("Jullian Paris金属画夹","Jullian Paris金属画夹采用金属材料制作，结构稳固耐用，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有强力的夹紧功能，可以稳固夹住画纸或画板，保持其平整。","https://cbu01.alicdn.com/img/ibank/2019/448/091/11061190844_1849075659.jpg"));
                    strategies.add(new Strategy("Jullian Paris多功能画夹","Jullian Paris多功能画夹设计多夹口，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://cbu01.alicdn.com/img/ibank/2018/315/503/8535305513_498689688.400x400.jpg"));
                    break;
                case 5:
                    strategies.add(new Strategy("Richeson传统木质画夹","Richeson传统木质画夹采用优质天然木材制作，结构坚固耐用，适用于传统绘画和长时间的创作。",1,"这款画夹具有传统的外观和经典设计，底部配有防滑垫，可以调节夹紧力度，适应不同尺寸和厚度的画板或画纸。","https://img.zcool.cn/community/01c9885b90d7faa8012017ee43c1a0.jpg@1280w_1l_2o_100sh.jpg"));
                    strategies.add(new Strategy("Richeson金属画夹","Richeson金属画夹采用高品质金属制作，具有强力的夹紧功能，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有坚固耐用的特点，可以稳固夹住画纸或画板，保持其平整。","https://cbu01.alicdn.com/img/ibank/2019/974/287/11851782479_1849075658.jpg"));
                    strategies.add(new Strategy("Richeson多功能画夹","Richeson多功能画夹设计多夹口，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://cbu01.alicdn.com/img/ibank/2019/404/448/10950844404_1712832872.jpg"));
                    strategies.add(new Strategy("Richeson艺术家专用画夹","Richeson艺术家专用画夹是专为专业艺术家设计，适用于大尺寸的画板和需要稳定支撑的绘画作品。",1,"这款画夹采用优质材料制作，结构稳固，适用于大型画纸或画板的固定，提供稳定的工作环境。","https://cbu01.alicdn.com/img/ibank/2014/746/159/1570951647_1951313530.jpg"));
                    break;
                case 6:
                    strategies.add(new Strategy("Alvin传统木质画夹","Alvin传统木质画夹采用天然木材制作，结构稳固，适用于传统绘画和长时间的创作。",1,"这款画夹具有传统的外观和经典设计，底部配有防滑垫，可以调节夹紧力度，适应不同尺寸和厚度的画板或画纸。","https://img.zcool.cn/community/01b4ea5b90d7faa8012017eee22dcd.jpg@1280w_1l_2o_100sh.jpg"));
                    strategies.add(new Strategy("Alvin金属画夹","Alvin金属画夹采用高品质金属制作，具有强力的夹紧功能，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有坚固耐用的特点，可以稳固夹住画纸或画板，保持其平整。","https://cbu01.alicdn.com/img/ibank/2014/392/760/1835067293_920634616.jpg"));
                    strategies.add(new Strategy("Alvin多功能画夹","Alvin多功能画夹设计多夹口，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://img.alicdn.com/imgextra/i1/2699820728/O1CN01kVjyJD1HFSuzZH0ad_!!2699820728.jpg"));
                    strategies.add(new Strategy("Alvin艺术家专用画夹","Alvin艺术家专用画夹是专为专业艺术家设计，适用于大尺寸的画板和需要稳定支撑的绘画作品。",1,"这款画夹采用优质材料制作，结构稳固，适用于大型画纸或画板的固定，提供稳定的工作环境。","https://img.foursix.cn/img300/O1CN01lahBzu1R8jL2dvPrp_!!0-item_pic.jpg"));
                    break;
                case 7:
                    strategies.add(new Strategy("Studio Designs便携式画夹","Studio Designs便携式画夹是一款轻便便携的设计，适用于户外创作和旅行时固定画纸或画板。",1,"这款画夹采用轻便耐用的材料制作，可以轻松夹住不同尺寸的画纸或画板，提供稳定的工作支撑。","https://img30.360buyimg.com/sku/jfs/t1/75555/25/5231/61631/5d37f218E4a972986/7be789b47efd2c8d.jpg"));
                    strategies.add(new Strategy("Studio Designs木质画夹","Studio Designs木质画夹采用优质天然木材制作，结构坚固耐用，适用于传统绘画和长时间的创作。",1,"这款画夹具有传统的外观和经典设计，底部配有防滑垫，可以调节夹紧力度，适应不同尺寸和厚度的画板或画纸。","https://cbu01.alicdn.com/img/ibank/2017/985/238/4655832589_1252120493.jpg"));
                    strategies.add(new Strategy("Studio Designs金属画夹","Studio Designs金属画夹采用高品质金属制作，具有强力的夹紧功能，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有坚固耐用的特点，可以稳固夹住画纸或画板，保持其平整。","https://cbu01.alicdn.com/img/ibank/2018/653/516/9055615356_46959390.jpg"));
                    strategies.add(new Strategy("Studio Designs多功能画夹","Studio Designs多功能画夹设计多夹口，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://img.alicdn.com/imgextra/i1/2699820728/O1CN01kVjyJD1HFSuzZH0ad_!!2699820728.jpg"));
                    break;
                case 8:
                    strategies.add(new Strategy("Martin Universal Design传统木质画夹","Martin Universal Design传统木质画夹采用优质天然木材制作，结构坚固耐用，适用于传统绘画和长时间的创作。",1,"这款画夹具有传统的外观和经典设计，底部配有防滑垫，可以调节夹紧力度，适应不同尺寸和厚度的画板或画纸。","https://img.alicdn.com/imgextra/i4/2196623693/O1CN01yNlHi61d9RGM7cfAE_!!2196623693.jpg"));
                    strategies.add(new Strategy("Martin Universal Design金属画夹","Martin Universal Design金属画夹采用高品质金属制作，具有强力的夹紧功能，适用于户外创作和长时间的绘画固定。",1,"这款画夹具有坚固耐用的特点，可以稳固夹住画纸或画板，保持其平整。","https://www.jss.com.cn/FileUpload/shop/goods/201602241058210001/201610280848400001/201610280848400001_BIG_0000.jpg?_=1591907542641"));
                    strategies.add(new Strategy("Martin Universal Design便携式画夹","Martin Universal Design便携式画夹是一款轻便便携的设计，适用于户外创作和旅行时固定画纸或画板。",1,"这款画夹采用轻便耐用的材料制作，可以轻松夹住不同尺寸的画纸或画板，提供稳定的工作支撑。","https://img.alicdn.com/imgextra/i3/680780870/TB2SnjpfXXXXXatXpXXXXXXXXXX_!!680780870.jpg"));
                    strategies.add(new Strategy("Martin Universal Design多功能画夹","Martin Universal Design多功能画夹设计多夹口，可以同时固定多张画纸，提高工作效率。",1,"这款画夹具有多个夹口，可以同时夹住多张画纸，适用于同时进行多幅绘画的场景，提高艺术家的创作效率。","https://img.alicdn.com/imgextra/i1/2699820728/O1CN01kVjyJD1HFSuzZH0ad_!!2699820728.jpg"));
                    break;
            }
        }
        // Attached only after the switch has run, so the first layout pass already sees the final
        // count: 4 for ids 1 to 8, and 0 for any other id.
        mListView.setAdapter(mAdapter);
        //监听，当遇到有事件点击时，切换到另一个视频播放界面
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击个人布局时执行的事件
                Intent intent = new Intent(GameActivity.this,VideoPlayActivity.class);
                // The default text parses to an object holding an empty "his" array, so on the
                // very first tap getJSONArray finds an array rather than throwing.
                String his = sp.getString("his","{\"his\":[]}");
                // If the stored text is not an object with a "his" array, the JSONException skips
                // the history write, but the extras are still set and the next screen still opens.
                try {
                    //解析历史记录的数组
                    JSONObject mainObjects = new JSONObject(his);
                    JSONArray history = mainObjects.getJSONArray("his");
                    //构造局部变量
                    JSONObject record = new JSONObject();
                    // The record fields come from the same list entry the tapped row shows, since
                    // position matches the list index one-to-one.
                    record.put("img",strategies.get(position).getPath());
                    record.put("title",strategies.get(position).getTitle());
                    record.put("context",strategies.get(position).getContext());
                    record.put("str",strategies.get(position).getStr());
                    //将新选中的存入到集合和数组中
                    history.put(record);
                    // Puts the same array back, now one record longer; nothing here removes or
                    // merges records, so tapping one row twice stores it twice.
                    mainObjects.put("his",history);
                    // commit writes synchronously and finishes before startActivity runs, so the
                    // new record is already saved when the next screen starts.
                    edit.putString("his",mainObjects.toString());
                    edit.commit();
                } catch (JSONException e) {}
                //将对应的参数进行封装
                intent.putExtra("title",strategies.get(position).getTitle());
                // Only title, context and str travel as extras; the path is kept in the history
                // record but is not passed to the next screen.
                intent.putExtra("context",strategies.get(position).getContext());
                intent.putExtra("str",strategies.get(position).getStr());
                //将参数进行传递
                startActivity(intent);
            }
        });
    }
    /**
     * Holds no data of its own: every call reads the static strategies list directly, so later
     * changes to that list reach the screen only after the ListView is told to refresh.
     */
    class MyBaseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Zero when the id matched no case, so the list then shows no rows and no item clicks
            // can fire.
            return strategies.size();
        }

        @Override
        public Object getItem(int position) {
            return strategies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is the position itself, so the long id handed to onItemClick equals the
            // row index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new strategy_item row on every call and never reuses convertView, so each
            // row that scrolls into view builds its views again.
            View view = View.inflate(GameActivity.this,R.layout.strategy_item,null);
            // The image view found under R.id.image is cast to MyImageView; if a view is missing
            // or of another type, the resulting exception is caught below instead of crashing the
            // list.
            try {
                ((TextView)(view.findViewById(R.id.title))).setText(strategies.get(position).getTitle());
                ((TextView)(view.findViewById(R.id.context))).setText(strategies.get(position).getContext());
                ((MyImageView)(view.findViewById(R.id.image))).setImageURL(strategies.get(position).getPath());
                // Logs the path bound to each row as it is drawn, tagged with the literal
                // "GameActivity".
                Log.i("GameActivity","================="+strategies.get(position).getPath()+"==========");
                }
            catch (Exception e)
            {
                    // Any exception while binding shows this short toast and still returns the
                    // row, so the row can appear with only some of its fields set.
                    Toast.makeText(GameActivity.this,"已经滑到尽头啦",Toast.LENGTH_SHORT).show();
            }
            // The inflated row is returned in every case, whether binding succeeded or not, so the
            // ListView never receives a null view from here.
            return view;
        }

    }
}
