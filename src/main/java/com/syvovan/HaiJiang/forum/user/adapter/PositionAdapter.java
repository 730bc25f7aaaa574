/*
 * Drives an ExpandableListView for picking a city under a province. Each group is a name from
 * listGroups. Its children normally come from the same index of lists, as AreaDao entries shown
 * through getPickerViewText. The groups named 北京, 天津, 上海 and 重庆 instead read their children from
 * the first inner list of their own list of lists. The province and city given to the constructor
 * mark the preselected child, which is found while children are bound, and tapping a child or its
 * radio button reports it through RecyclerViewOnItemClickListener.
 */
package com.syvovan.HaiJiang.forum.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.forum.user.model.entity.AreaDao;
import com.syvovan.HaiJiang.util.StringUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositionAdapter extends BaseExpandableListAdapter {
    private boolean isshowBox = false;
    private List<String> listGroups;
    private List<List<AreaDao>>lists;
    private Context context;
    private String city;
    private String province;
    private String group_tv;
    private RadioButton ivselect;
    private List<List<String>>beijingListList;
    private List<List<String>>tianjinListList;
    private List<List<String>>shanghaiListList;
    private List<List<String>>chongqingListList;
    /**
     * Holds one flag per entry of lists, all false at start and flipped by setSelectItem.
     */
    private Map<Integer,Boolean>map=new HashMap<>();
    /**
     * groupIndex and index are the group and child positions of the preselected child. Both stay
     * -1 until getChildView binds a child whose text equals city inside the group named province.
     */
    private int groupIndex=-1;
    private int index=-1;
    private RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * Receives the child's row view, the child's position within its group, the group name and the
     * child's displayed text, in that order.
     */
    public interface RecyclerViewOnItemClickListener{
        void onItemClickListener(View view, int postion,String string,String position);
    }
    public void setOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
    /**
     *
     * @param context 上下文
     * @param listGroups 一级标题集合
     * @param lists 二级标题集合
     */
    public PositionAdapter(Context context, List<String> listGroups, List<List<AreaDao>> lists, String city, String province, List<List<String>>beijingListList,List<List<String>>tianjinListList,List<List<String>>shanghaiListList,List<List<String>>chongqingListList){
        this.context=context;
        this.listGroups=listGroups;
        this.lists=lists;
        this.city=city;
        this.province=province;
        this.beijingListList=beijingListList;
        this.tianjinListList=tianjinListList;
        this.shanghaiListList=shanghaiListList;
        this.chongqingListList=chongqingListList;
        // initMap reads lists, so it must run after the fields above are assigned.
        initMap();
    }
    private void initMap() {
        for (int i = 0; i < lists.size(); i++) {
            map.put(i,false);//每个item的初始值均为false
        }
    }
    @Override
    public int getGroupCount() {
        return listGroups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Group names are compared exactly with equals. Any other name falls through to
        // lists.get(i), so lists must be indexed in step with listGroups.
        if(listGroups.get(i).equals("北京")){
            return beijingListList.get(0).size();
        }else if(listGroups.get(i).equals("天津")){
            return tianjinListList.get(0).size();
        }else if(listGroups.get(i).equals("上海")){
            return shanghaiListList.get(0).size();
        }else if(listGroups.get(i).equals("重庆")){
            return chongqingListList.get(0).size();
        }
        return lists.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return listGroups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // municipality children are kept in the first list, as in getChildrenCount and getChildView
        if(listGroups.get(i).equals("北京")){
            return beijingListList.get(0).get(i1);
        }else if(listGroups.get(i).equals("天津")){
            return tianjinListList.get(0).get(i1);
        }else if(listGroups.get(i).equals("上海")){
            return shanghaiListList.get(0).get(i1);
        }else if(listGroups.get(i).equals("重庆")){
            return chongqingListList.get(0).get(i1);
        }
        return lists.get(i).get(i1);

    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int i, final boolean b, View view, ViewGroup viewGroup) {
        // The row is inflated and scaled by ScreenAdapterTools only when no view is passed in for
        // reuse.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.list_item_expandablelistview,viewGroup,false);
            ScreenAdapterTools.getInstance().loadView(view);

        }
        RelativeLayout item=(RelativeLayout) view.findViewById(R.id.item);
        TextView tv=(TextView) view.findViewById(R.id.tv_group);
        ImageView iv=(ImageView) view.findViewById(R.id.iv_group);
        tv.setText(listGroups.get(i));
        group_tv= tv.getText().toString();

        // b is the group's expanded flag: an expanded group shows lower_img and a collapsed one
        // shows upper_img.
        if(b){
            iv.setImageResource(R.drawable.lower_img);
        }else {
            iv.setImageResource(R.drawable.upper_img);
        }
        return view;
    }

    @Override
    public View getChildView( final int i,final int i1, boolean b, View view, ViewGroup viewGroup) {
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.list_item_expandablelistview_child,viewGroup,false);
            ScreenAdapterTools.getInstance().loadView(view);

        }
        final TextView tv=(TextView) view.findViewById(R.id.tv_child);
        ivselect = (RadioButton) view.findViewById(R.id.iv_select);
        // A reused child view can still carry an earlier check, so every bind first sets the radio
        // button from the stored selection. Only the child at (groupIndex, index) ends up checked.
        ivselect.setChecked(i==groupIndex&&i1==index);
        final View finalConvertView=view;
        RelativeLayout item=(RelativeLayout) view.findViewById(R.id.relat_item);
        String group=listGroups.get(i);
        if(group.equals("北京")){
           tv.setText(beijingListList.get(0).get(i1));
        }else if(group.equals("天津")){
            tv.setText(tianjinListList.get(0).get(i1));
        }else if(group.equals("上海")){
            tv.setText(shanghaiListList.get(0).get(i1));
        }else if(group.equals("重庆")){
            tv.setText(chongqingListList.get(0).get(i1));
        }else {
            tv.setText(lists.get(i).get(i1).getPickerViewText());
            item.setTag(i1);
            // Only ordinary provinces are matched here, so a preset city inside one of the four
            // named groups is never marked. A match stores this child as the selection, which
            // makes it the checked child on every later bind.
            if(!StringUtil.isEmptyNull(province)&&province.equals(group)&&!StringUtil.isEmptyNull(city)&&city.equals(lists.get(i).get(i1).getPickerViewText())){
                index=i1;
                groupIndex=i;
                ivselect.setChecked(true);
            }
        }
        // The row and its radio button report the same values. The final copies of i, i1, tv and
        // the view let each listener use the values from this bind.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClickListener(finalConvertView,i1,listGroups.get(i),tv.getText().toString());
                }
            }
        });
        ivselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClickListener(finalConvertView,i1,listGroups.get(i),tv.getText().toString());
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        //所有子类均可选中
        return true;
    }

    /**
     * Flips flag i and calls notifyDataSetChanged so the visible rows are bound again. i must be a
     * key added by initMap, because a missing key gives null and unboxing it throws.
     */
    public void setSelectItem(int i) {
        if (map.get(i))//如果当前状态为true
            map.put(i, false);//则改变为false
        else//否则
            map.put(i, true);//为true
        //通知adapter数据改变需要更新,这一步是界面刷新的关键
        notifyDataSetChanged();
    }
}
