/*
 * Lets the user pick a position: shows the saved city and district, and lists provinces with their
 * cities plus fixed district lists for four municipalities. init shows the saved values from
 * SPUtils and starts initJsonData. initJsonData parses the province.json asset into level 1, 2 and
 * 3 entries linked by parent_id and area_code, then builds PositionAdapter. Choosing a list item,
 * or the saved-position row, sets an OK result with "groupTv" and "view_tv" extras and finishes.
 * The view fields are assigned by PositionActivity_ViewBinding, so they are only usable after
 * binding.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.user.adapter.PositionAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.AreaBean;
import com.syvovan.HaiJiang.forum.user.model.entity.AreaDao;
import com.syvovan.HaiJiang.view.CustomExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 位置选择
 */
public class PositionActivity extends BaseActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @BindView(R.id.listview)
    CustomExpandableListView listview;
    @BindView(R.id.city_district)
    TextView city_district;
    @BindView(R.id.item)
    RelativeLayout item;
    /**
     * Saved district and city read from SPUtils in init; the saved-position row's click listener
     * returns these same strings unchanged.
     */
    private String sPdistrict;
    private String sPcity;
    /**
     * Province names, added in the same order as options1Items, so index i here matches
     * options2Items.get(i).
     */
    private List<String> cityBeanList=new ArrayList<>();//一级数据
    private List<AreaDao> options1Items;
    private List<List<String>> lists=new ArrayList<>();
    /**
     * This default is replaced in initJsonData by the "City" intent extra before the adapter
     * receives it.
     */
    private String city="北京";
    private String province;
    /**
     * One list of level 2 entries per province, appended in options1Items order.
     */
    private List<List<AreaDao>> options2Items=new ArrayList<>();
    private List<AreaDao> city_areaList;//存放每个市下的区，县。
    /**
     * Each of the four ...ListList fields ends up wrapping exactly one list of district names; the
     * adapter receives them next to the parsed JSON data.
     */
    private List<String> beijingList=new ArrayList<>();
    private List<List<String>> beijingListList=new ArrayList<>();
    private List<String> tianjinList=new ArrayList<>();
    private List<List<String>> tianjinListList=new ArrayList<>();
    private List<String> shanghaiList=new ArrayList<>();
    private List<List<String>> shanghaiListList=new ArrayList<>();
    private List<String> chongqingList=new ArrayList<>();
    private List<List<String>> chongqingListList=new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("位置");
        // Both reads default to "", so with nothing saved the header shows just the single space
        // joining the two values.
        sPcity = (String) SPUtils.get(this, "city", "");
        sPdistrict = (String) SPUtils.get(this, "district", "");
        city_district.setText(sPcity + " " + sPdistrict);
        // The worker thread only reads the intent extras; the asset read, parsing and adapter
        // setup are posted back with runOnUiThread, so all view access happens on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    private void initJsonData() {
        city=getIntent().getStringExtra("City");
        province=getIntent().getStringExtra("Province");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //  获取assets目录下的json文件数据
                String JsonData = getJson(PositionActivity.this, "province.json");
                /** 将json数据转换为bean数据 */
                AreaBean dataJson = GsonUtil.GsonToBean(JsonData, AreaBean.class);
                // getData() is scanned once here for level "1" entries and then again for every
                // province and every city below.
                options1Items=getOptions1Items(dataJson.getData());  // 获得第一级数据(省份数据)
                for (int i=0;i<options1Items.size();i++){  //遍历省份数据、
                    Log.e("位置数据","省份数据："+options1Items.get(i).getPickerViewText());
                    // Each lookup walks the whole entry list, so p provinces and c cities over n
                    // entries cost about (p + c) × n comparisons; for example, 30 provinces, 300
                    // cities and 3000 entries give about 990,000.
                    List<AreaDao> options1Items2=getOptions1Items2(options1Items.get(i).getArea_code(),dataJson.getData());//根据某省份的arear_code获取得到该省下的所有的市的 bean 对象
                    List<List<AreaDao>> cityAreaLists=new ArrayList<>();
                        for (int j = 0; j < options1Items2.size(); j++) {   //遍历该省份下的所有的市的数据
                            // Reassigned for every city; after both loops it holds the district
                            // list of the last city visited.
                            city_areaList=getOptions1Items3(options1Items2.get(j).getArea_code(), dataJson.getData()); //根据市的arear_code获取所有的区县的bean对象集合
                            cityAreaLists.add(city_areaList);
                        }
                    options2Items.add(options1Items2);   //存放全部城市（市）
                }
                // A second pass over options1Items in the same order keeps cityBeanList aligned
                // with options2Items.
                for (int i=0;i<options1Items.size();i++){
                    cityBeanList.add(options1Items.get(i).getPickerViewText());
                }
                // These lists only grow, so they hold each name once because initJsonData runs
                // once per init.
                beijingList.add("东城区");
                beijingList.add("西城区");
                beijingList.add("朝阳区");
                beijingList.add("海淀区");
                beijingList.add("丰台区");
                beijingList.add("石景山区");
                beijingList.add("门头沟区");
                beijingList.add("房山区");
                beijingList.add("通州区");
                beijingList.add("顺义区");
                beijingList.add("昌平区");
                beijingList.add("大兴区");
                beijingList.add("怀柔区");
                beijingList.add("平谷区");
                beijingList.add("密云区");
                beijingList.add("延庆区");
                beijingListList.add(beijingList);
                tianjinList.add("滨海新区");
                tianjinList.add("和平区");
                tianjinList.add("河北区");
                tianjinList.add("河东区");
                tianjinList.add("河西区");
                tianjinList.add("南开区");
                tianjinList.add("红桥区");
                tianjinList.add("东丽区");
                tianjinList.add("西青区");
                tianjinList.add("津南区");
                tianjinList.add("北辰区");
                tianjinList.add("武清区");
                tianjinList.add("宝坻区");
                tianjinList.add("静海区");
                tianjinList.add("宁河区");
                tianjinList.add("蓟州区");
                tianjinListList.add(tianjinList);
                shanghaiList.add("黄浦区");
                shanghaiList.add("徐汇区");
                shanghaiList.add("长宁区");
                shanghaiList.add("静安区");
                shanghaiList.add("普陀区");
                shanghaiList.add("虹口区");
                shanghaiList.add("杨浦区");
                shanghaiList.add("宝山区");
                shanghaiList.add("闵行区");
                shanghaiList.add("嘉定区");
                shanghaiList.add("浦东新区");
                shanghaiList.add("松江区");
                shanghaiList.add("金山区");
                shanghaiList.add("青浦区");
                shanghaiList.add("奉贤区");
                shanghaiList.add("崇明区");
                shanghaiListList.add(shanghaiList);
                chongqingList.add("万州区");
                chongqingList.add("黔江区");
                chongqingList.add("涪陵区");
                chongqingList.add("渝中区");
                chongqingList.add("大渡口区");
                chongqingList.add("江北区");
                chongqingList.add("沙坪坝区");
                chongqingList.add("九龙坡区");
                chongqingList.add("南岸区");
                chongqingList.add("北碚区");
                chongqingList.add("渝北区");
                chongqingList.add("巴南区");
                chongqingList.add("长寿区");
                chongqingList.add("江津区");
                chongqingList.add("合川区");
                chongqingList.add("永川区");
                chongqingList.add("南川区");
                chongqingList.add("綦江区");
                chongqingList.add("大足区");
                chongqingList.add("铜梁区");
                chongqingList.add("璧山区");
                chongqingListList.add(chongqingList);
                // The adapter receives the intent's city and province along with the three data
                // sets; setAdapter runs on the UI thread inside this posted Runnable.
                final PositionAdapter positionAdapter=new PositionAdapter(PositionActivity.this,cityBeanList,options2Items,city,province,beijingListList,tianjinListList,shanghaiListList,chongqingListList);
                listview.setAdapter(positionAdapter);
                positionAdapter.setOnItemClickListener(new PositionAdapter.RecyclerViewOnItemClickListener() {
                    @Override
                    public void onItemClickListener(View view, int position,String str,String view_tv) {
                        // The tapped row is marked as selected before the result is set and the
                        // activity finishes.
                        positionAdapter.setSelectItem(position);
                        Log.e("城市",str+"      "+view_tv);
                        // setResult only hands this intent back to the caller as result data;
                        // naming EditActivity here does not start it.
                        Intent intent=new Intent(PositionActivity.this,EditActivity.class);
                        intent.putExtra("groupTv",str);
                        intent.putExtra("view_tv",view_tv);
                        setResult(RESULT_OK,intent);
                        ToastUtils.showShortToast(PositionActivity.this,"选择成功");
                        finish();
                    }
                });
                // Returns the saved city and district, which are empty strings if SPUtils holds no
                // values.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(PositionActivity.this,EditActivity.class);
                        intent.putExtra("groupTv",sPcity);
                        intent.putExtra("view_tv",sPdistrict);
                        setResult(RESULT_OK,intent);
                        ToastUtils.showShortToast(PositionActivity.this,"选择成功");
                        finish();
                    }
                });
            }
        });
    }


    /**
     * Keeps entries whose level is "1" in input order; if none match, the list is empty. Every
     * entry's getLevel() must be non-null, or equals throws NullPointerException.
     */
    private List<AreaDao> getOptions1Items(List<AreaDao> list_datas) {
        List<AreaDao> option1ItemsList=new ArrayList<>();
        for (int i=0;i<list_datas.size();i++){
            if (list_datas.get(i).getLevel().equals("1")){
                option1ItemsList.add(list_datas.get(i));
            }
        }
        return option1ItemsList;
    }



    /**
     * Keeps level "2" entries whose parent_id equals the given area_code. Because &&
     * short-circuits, parent_id is read only for level "2" entries, so it must be non-null for
     * those entries.
     */
    private List<AreaDao> getOptions1Items2(String area_code, List<AreaDao> list_datas) {
        List<AreaDao> option1ItemsList=new ArrayList<>();
        for (int i=0;i<list_datas.size();i++){
            if (list_datas.get(i).getLevel().equals("2")&&list_datas.get(i).getParent_id().equals(area_code)){
                option1ItemsList.add(list_datas.get(i));
            }
        }
        return option1ItemsList;
    }
    /**
     * Same filter as getOptions1Items2 for level "3", giving the districts under one city's
     * area_code.
     */
    private List<AreaDao> getOptions1Items3(String area_code, List<AreaDao> list_datas) {
        List<AreaDao> option1ItemsList=new ArrayList<>();
        for (int i=0;i<list_datas.size();i++){
            if (list_datas.get(i).getLevel().equals("3")&&list_datas.get(i).getParent_id().equals(area_code)){
                option1ItemsList.add(list_datas.get(i));
            }
        }
        return option1ItemsList;
    }

    /**
     * Both back views finish without setting a result, so the caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.backIv, R.id.backRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
        }
    }
    /** 获取json数据, fileName 为json文件名 */
    public String getJson(Context context, String fileName) { StringBuilder stringBuilder = new StringBuilder(); BufferedReader bf = null; try {
        /** 获取assets资源管理器*/
        AssetManager assetManager = context.getAssets();
        /**通过管理器打开文件并读取 */
        bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
        // Lines are appended without separators, which does not change JSON, since line breaks
        // between its tokens are just whitespace.
        String line; while ((line = bf.readLine()) != null)
        { stringBuilder.append(line); } } catch (IOException e) { e.printStackTrace(); }
        finally { if (bf != null) { try { bf.close(); } catch (IOException e) { e.printStackTrace(); } } }
        // On IOException the trace is printed and whatever was read so far is returned, possibly
        // an empty string.
        return stringBuilder.toString(); }

    /**
     * Layout inflated for this screen, whose view ids must match those bound in
     * PositionActivity_ViewBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_position;
    }
}
