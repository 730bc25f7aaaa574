/*
 * Shows the user's blacklist as an alphabetically grouped list with a side letter index, and lets
 * the user remove someone from it. init wires up the index and the list, then asks the presenter
 * for the blacklist with request code 43. showSuccess sorts the response, builds header and person
 * rows through handleContact and hands them to the adapter. Tapping a row opens a confirmation
 * dialog whose OK button sends a removal with code 44, and a successful removal reloads the list.
 * The index and the list follow each other both ways: touching a letter scrolls the list, and
 * scrolling highlights the letter of the first visible row.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.sociality.model.Contact;
import com.syvovan.HaiJiang.forum.sociality.model.MyfollowBean;
import com.syvovan.HaiJiang.forum.user.adapter.MyBlackListAdapter;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.util.ContactComparator;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.util.Utils;
import com.syvovan.HaiJiang.view.MyWordsNavigation;
import com.syvovan.HaiJiang.view.dialog.ShowInfoDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BlacklistActivity extends BaseActivity implements MyWordsNavigation.onWordsChangeListener, MyBlackListAdapter.BlackListChildClick {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recyclerview)
    BaseRecyclerView lvGoodFriend;
    @BindView(R.id.v_word)
    MyWordsNavigation vWord;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.nudata_line)
    LinearLayout nudataLine;
    /**
     * Letters, plus "#", that have a header row in the current adapter data. Each handleContact
     * call rebuilds it, and getScrollPosition checks it before searching.
     */
    List<String> characterList;
    /**
     * Hides the letter overlay after a delay. It is created in init, so updateWord must not run
     * before init.
     */
    private Handler handler;
    private MyfollowBean.DataBean sortModel;
    private MyBlackListAdapter adapter;
    private LinearLayoutManager manager;
    @Prestener
    private UserPresenter presenter;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                List<MyfollowBean.DataBean> list = (List<MyfollowBean.DataBean>) msg.obj;
                if (list.size() > 0) {
                    nudataLine.setVisibility(View.GONE);
                    lvGoodFriend.setVisibility(View.VISIBLE);
                    if (vWord != null) {
                        vWord.setVisibility(View.VISIBLE);
                        vWord.setWords(StringUtil.listToStringZu(list));
                    }
                    if (adapter != null) {
                        nudataLine.setVisibility(View.GONE);
                        lvGoodFriend.setVisibility(View.VISIBLE);
                        adapter.setDatas(handleContact(list));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    nudataLine.setVisibility(View.VISIBLE);
                    lvGoodFriend.setVisibility(View.GONE);
                    vWord.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("黑名单");
        vWord.setOnWordsChangeListener(this);
        initRecycler();
        initNet();
        initListener();
        handler = new Handler();
    }


    /**
     * The blacklist request carries no parameters. Code 43 routes the answer to the matching
     * branch of showSuccess and showError. It is also called again after a removal succeeds, to
     * refresh the list.
     */
    private void initNet() {
        HashMap<String, Object> mHashMap = new HashMap<>();
        presenter.GetBlackList(mHashMap, 43);
    }

    private void initRecycler() {
        manager = new LinearLayoutManager(this);
        //排列方式
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvGoodFriend.setLayoutManager(manager);
        // The adapter starts with no data, and rows arrive later through setDatas. Registering
        // this activity as the child-click handler is what routes row taps to blackListChildClick.
        adapter = new MyBlackListAdapter(this, null);
        lvGoodFriend.setAdapter(adapter);
        adapter.setBlackListChildClick(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    /**
     * The title is bound here too, but it falls through the switch with no action. Only the back
     * icon and the back area close the screen.
     */
    @OnClick({R.id.backIv, R.id.backRl, R.id.titleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
        }
    }

    private List<MyfollowBean.DataBean> filledData(List<MyfollowBean.DataBean> date) {
        List<MyfollowBean.DataBean> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            sortModel = new MyfollowBean.DataBean();
            //取出第一个首字母
            //转化为大写
            if (StringUtil.isZiMu(date.get(i).getFirstEnglish())) {
                String fistWord = date.get(i).getFirstEnglish().toUpperCase();
                sortModel.setFirstEnglish(fistWord);
            } else {
                sortModel.setFirstEnglish("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Turns the server entries into the flat row list the adapter shows: a header row (type 0)
     * before each letter group and a person row (type 1) for each entry. Each key is the pinyin of
     * the nickname with the user ID appended, so two people sharing a nickname still get separate
     * keys and map entries. The keys are sorted with ContactComparator, and each key's first
     * character decides its group. For example, if the keys sort as "li12", "lu3", "wang5", the
     * rows are L header, two people, W header, one person, and characterList becomes [L, W]. A
     * null input returns an empty list and leaves characterList empty.
     */
    private List<Contact> handleContact(List<MyfollowBean.DataBean> contacts) {
        List<String> contactSortList = new ArrayList<>();
        List<Contact> contactRealList = new ArrayList<>();
        characterList = new ArrayList<>();
        Map<String, String> nameMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        Map<String, Integer> ageMap = new HashMap<>();
        Map<String, String> cityMap = new HashMap<>();
        Map<String, Integer> idMap = new HashMap<>();
        Map<String, Integer> sexMap = new HashMap<>();
        if (contacts == null) {
            return contactRealList;
        }
        for (int i = 0; i < contacts.size(); i++) {
            String key = Utils.getPingYin(contacts.get(i).getNickName());
            key += contacts.get(i).getID();
            nameMap.put(key, contacts.get(i).getNickName());
            headMap.put(key, contacts.get(i).getHeadImg());
            ageMap.put(key, contacts.get(i).getAge());
            cityMap.put(key, contacts.get(i).getCity());
            idMap.put(key, contacts.get(i).getID());
            sexMap.put(key, contacts.get(i).getSex());
            contactSortList.add(key);

        }

        Collections.sort(contactSortList, new ContactComparator());
        for (int i = 0; i < contactSortList.size(); i++) {
            //key名
            String key = contactSortList.get(i);
            //字母类
            String word = key.charAt(0) + "";
            word = word.toUpperCase(Locale.ENGLISH);
            // A header is added only the first time a letter appears. This relies on the sort
            // keeping each letter's keys together.
            if (!characterList.contains(word)) {
                // For a one-character string the hash code is the character's code, so this is a
                // range test for A to Z. Any other first character falls into a single "#" group,
                // whose header is added only once.
                if (word.hashCode() >= "A".hashCode() && word.hashCode() <= "Z".hashCode()) {
                    characterList.add(word);
                    Contact w_contact = new Contact();
                    w_contact.setName(word);
                    w_contact.setType(0);
                    contactRealList.add(w_contact);
                } else if (!characterList.contains("#")) {
                    characterList.add("#");
                    Contact w_contact = new Contact();
                    w_contact.setName("#");
                    w_contact.setType(0);
                    contactRealList.add(w_contact);
                }

            }

            // Every entry gets a person row even when no new header was added. Its fields are
            // copied back out of the maps by key.
            Contact contact = new Contact();
            contact.setName(nameMap.get(key));
            contact.setHead(headMap.get(key));
            contact.setSex(sexMap.get(key));
            contact.setAge(ageMap.get(key));
            contact.setCityName(cityMap.get(key));
            contact.setId(idMap.get(key));
            contact.setType(1);
            contactRealList.add(contact);
        }
        return contactRealList;
    }


    /**
     * Finds the first row whose name equals the touched letter, which for a letter with a group is
     * its header row, and returns one past its index. A letter missing from characterList, or not
     * found among the rows, gives -1.
     */
    public int getScrollPosition(String charData) {
        if (characterList.contains(charData)) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                if (((Contact) adapter.getDatas().get(i)).getName().equals(charData)) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    private void initListener() {
        lvGoodFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only the first visible position is used. The first character of that row's name,
                // upper-cased, is passed to the index so the highlighted letter follows the
                // scroll. The data check keeps an empty adapter from being indexed.
                if (manager instanceof LinearLayoutManager) {
                    //获取第一个完全显示的Item的位置
                    int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    //获取最后一个完全显示的ItemPosition
                    int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    //获取可视的第一个Item的position
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    //获取可视的最后一个Item的Position
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                        //firstVisibleItemPosition为第一个可见position 然后获取当前首字母
                        String word = ((Contact) adapter.getDatas().get(firstVisibleItemPosition)).getName().charAt(0) + "";
                        word = word.toUpperCase(Locale.ENGLISH);
                        //更新字母列表
                        vWord.setTouchIndex(word);

                    }

                }
            }
        });
    }

    /**
     * Shows the chosen letter in the overlay and hides it again 500 ms later. Each call posts its
     * own hide, so every quick touch schedules one.
     */
    private void updateWord(String word) {
        tv.setText(word);
        tv.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.GONE);
            }
        }, 500L);
    }

    @Override
    public void wordsChange(String words) {
        updateWord(words);
        //根据字母获取当前首字母所在的position
        manager.scrollToPositionWithOffset(getScrollPosition(words), 0);
    }

    @Override
    public void blackListChildClick(View v, int position, final Contact bean) {
        ShowInfoDialog dialog = new ShowInfoDialog(this, "移除提示", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.OkTv) {
                    //确认返回
                    BlackUser(bean.getId(), 1);
                }
            }
        });
        dialog.setDes("您确认将此人移除黑名单？");
        dialog.show();
    }

    /**
     * Shows a loading dialog, which both result handlers dismiss, then posts the user ID and type
     * under request code 44.
     */
    private void BlackUser(int OtherUserID, int BlackType) {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("OtherUserID", OtherUserID);
        map.put("BlackType", BlackType);
        presenter.blackUser(map, 44);
    }

    @Override
    public void showSuccess(Object response, int requestCode) {
        super.showSuccess(response, requestCode);
        switch (requestCode) {
            // Sorts entries by their first-letter field, placing "#" entries after all others and
            // treating two "#" entries as equal, then fills the index and the rows. An empty or
            // unparseable response shows the no-data layout instead of the list and the index.
            case 43:
                UtilsDialog.hintDialog();
                MyfollowBean myfollowBean = GsonUtil.GsonToBean(response.toString(), MyfollowBean.class);
                if (myfollowBean != null) {
                    List<MyfollowBean.DataBean> lsdata = myfollowBean.getData();
                    if (myfollowBean.getData() != null && myfollowBean.getData().size() > 0) {
                        Collections.sort(myfollowBean.getData(), new Comparator<MyfollowBean.DataBean>() {//首字母排序，"#"排在最后
                            @Override
                            public int compare(MyfollowBean.DataBean lhs, MyfollowBean.DataBean rhs) {
                                if (lhs.getFirstEnglish().equals("#")) {
                                    return rhs.getFirstEnglish().equals("#") ? 0 : 1;
                                } else if (rhs.getFirstEnglish().equals("#")) {
                                    return -1;
                                } else {
                                    return lhs.getFirstEnglish().compareTo(rhs.getFirstEnglish());
                                }
                            }
                        });
                        if (vWord != null) {
                            vWord.setVisibility(View.VISIBLE);
                            for (int i = 0; i < lsdata.size(); i++) {
                                vWord.setWords(StringUtil.listToStringZu(myfollowBean.getData()));
                            }
                        }
                        List<Contact> mlist = handleContact(lsdata);
                        adapter.setDatas(mlist);
                        adapter.notifyDataSetChanged();
                        vWord.setVisibility(View.VISIBLE);
                        lvGoodFriend.setVisibility(View.VISIBLE);
                        nudataLine.setVisibility(View.GONE);
                    } else {
                        vWord.setVisibility(View.GONE);
                        lvGoodFriend.setVisibility(View.GONE);
                        nudataLine.setVisibility(View.VISIBLE);
                        if (vWord != null) {
                            vWord.setVisibility(View.GONE);
                        }
                    }
                } else {
                    vWord.setVisibility(View.GONE);
                    lvGoodFriend.setVisibility(View.GONE);
                    nudataLine.setVisibility(View.VISIBLE);

                }
                break;
            case 44:
                UtilsDialog.hintDialog();
                // Reloading instead of removing the row locally keeps the list and the index
                // letters matching the server's current blacklist.
                initNet();
                ToastUtils.showShortToast(this, "已取消拉黑");
                break;

        }
    }

    @Override
    public void showError(int code, String protocol, int requestCode) {
        super.showError(code, protocol, requestCode);
        switch (requestCode) {
            // Both requests handle failure the same way: close the loading dialog and show the
            // message passed in as protocol.
            case 43:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(this, protocol);
                break;
            case 44:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(this, protocol);
                break;
        }
    }
}
