/*
 * Shows the user's fans from the server, grouped under letter header rows, with a side index bar
 * for jumping to a letter. init reads share fields from the intent, sets up the list, and requests
 * the fans through the presenter under request code 29. showSuccess sorts the reply, builds header
 * and contact rows in handleContact, and hands them to the adapter. When the intent flag is "ait",
 * rows are selectable and the chosen friends go back as the activity result; otherwise tapping a
 * row opens a chat that carries the share fields. characterList, rebuilt by handleContact, is what
 * getScrollPosition uses to jump.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.sociality.adapter.MyFollowAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;
import com.syvovan.HaiJiang.forum.sociality.model.Contact;
import com.syvovan.HaiJiang.forum.sociality.model.MyfansBean;
import com.syvovan.HaiJiang.forum.sociality.presenter.MessagePresenter;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.syvovan.HaiJiang.util.ContactComparator;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.util.Utils;
import com.syvovan.HaiJiang.view.MyWordsNavigation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyfansActivity extends BaseActivity implements MyWordsNavigation.onWordsChangeListener {

    /**
     * initNet sends its request through this presenter, and the replies come back via showSuccess
     * and showError, keyed by request code.
     */
    @Prestener
    private MessagePresenter presenter;

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    BaseRecyclerView lvGoodFriend;//展示粉丝列表
    @BindView(R.id.tv)
    TextView tv;//字母提示，延时消失
    private MyFollowAdapter adapter;
    private Handler handler;//显示右边字母的handler
    @BindView(R.id.v_word)
    MyWordsNavigation vWord;//侧边排序导航条
    /**
     * Letters that have a header row, plus "#" when present. It is rebuilt on each handleContact
     * call, and getScrollPosition only searches for letters found here.
     */
    List<String> characterList;
    private MyfansBean.DataBean sortModel;
    @BindView(R.id.nudata_line)
    LinearLayout nudataLine;
    /**
     * Friends picked in ait mode, added and removed by the select listener and returned when
     * rightRl is clicked.
     */
    private List<AitFriendBean> list;
    private LinearLayoutManager manager;
    /**
     * Share payload read from the intent in init, copied onto the ChatInfo when a row opens a
     * chat.
     */
    private String title;
    private String content;
    private String iconImgUrl;
    private int createID;
    private int relationId;
    private int type;
    private String linkUrl;

    /**
     * Handles what == 0 messages whose obj is a list of fan entries and updates the same views
     * showSuccess does: rows and index bar for a non-empty list, the no-data layout for an empty
     * one. It is created during construction with no looper argument, so it runs on the creating
     * thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Unchecked cast: the sender must put a List of MyfansBean.DataBean in obj, or the
                // first element access fails.
                List<MyfansBean.DataBean> dataList = (List<MyfansBean.DataBean>) msg.obj;
                if (dataList.size() > 0) {
                    nudataLine.setVisibility(View.GONE);
                    lvGoodFriend.setVisibility(View.VISIBLE);
                    if (vWord != null) {
                        vWord.setVisibility(View.VISIBLE);
                        vWord.setWords(StringUtil.listToStringZu4(dataList));
                    }
                    if (adapter != null) {
                        nudataLine.setVisibility(View.GONE);
                        lvGoodFriend.setVisibility(View.VISIBLE);
                        adapter.setDatas(handleContact(dataList));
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
    public int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Missing string extras stay null and missing int extras default to 0. These values are
        // used only when a row opens a chat.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        iconImgUrl = getIntent().getStringExtra("iconImgUrl");
        createID = getIntent().getIntExtra("createID", 0);
        relationId = getIntent().getIntExtra("relationId", 0);
        type = getIntent().getIntExtra("type", 0);
        linkUrl = getIntent().getStringExtra("linkUrl");

        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("我的粉丝");

        // The "ait" flag puts the screen in selection mode, and here it only relabels the
        // right-hand button.
        if ("ait".equals(getIntent().getStringExtra("flag"))) {
            rightTv.setText("确定");
        }
        list = new ArrayList<>();

        vWord.setOnWordsChangeListener(this);

        initRecycler();

        initNet();

        initListener();

        // Used only by updateWord, which fires on index-bar touches after init has finished.
        handler = new Handler();
    }

    private void initNet() {
        // The dialog is closed in showSuccess or showError when code 29 comes back.
        UtilsDialog.showDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("atoken", SPUtils.get(this, "atoken", ""));
        // Code 29 links the reply to this request, and both result callbacks ignore other codes
        // here.
        presenter.GetFansList("UsersAPI/GetFansList", map, 29);
    }

    private void initRecycler() {
        // The same manager is used for index jumps in wordsChange and for reading the first
        // visible row in initListener.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        lvGoodFriend.setLayoutManager(manager);
        // Starts with no rows. showSuccess fills it after the server replies.
        adapter = new MyFollowAdapter(this, null);
        if ("ait".equals(getIntent().getStringExtra("flag"))) {
            adapter.setSelected(true);
            // Each toggle in ait mode adds a bean named after the conversation title, or the id
            // when the title is empty, or removes the bean with that id.
            adapter.setmOnSelectChangedListener(new ConversationListLayout.OnSelectChangedListener() {
                @Override
                public void onSelectChanged(int position, ConversationInfo conversationInfo, boolean selected) {
                    AitFriendBean bean = new AitFriendBean();
                    if (selected) {
                        if (!TextUtils.isEmpty(conversationInfo.getTitle())) {
                            bean.setName(conversationInfo.getTitle());
                        } else {
                            bean.setName(conversationInfo.getId());
                        }

                        bean.setId(conversationInfo.getId());
                        list.add(bean);
                    } else {
                        // Deselection matches entries by id, comparing with equals on the stored
                        // id string.
                        if (null != list && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getId().equals(conversationInfo.getId())) {
                                    list.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            adapter.setSelected(false);
        }

        lvGoodFriend.setAdapter(adapter);
        adapter.setChildClick(new MyFollowAdapter.ItemChildClick() {
            @Override
            public void childClick(View view, int position) {
                adapter.getDatas();
                // position indexes the combined header-and-contact list that handleContact built,
                // and is cast to Contact.
                Contact myfans = (Contact) adapter.getDatas().get(position);
                switch (view.getId()) {
                    // Tapping the avatar opens the fan's profile in either mode, passing the
                    // numeric id as a string.
                    case R.id.user_img:
                        Intent intent = new Intent(MyfansActivity.this, UserInfoActivity.class);
                        intent.putExtra("OtherUserId", myfans.getId() + "");
                        startActivity(intent);
                        break;
                    case R.id.linearLayout:
                        // Outside ait mode the row opens a one-to-one chat that carries the share
                        // fields, then closes this screen. In ait mode it opens the profile
                        // instead.
                        if (!"ait".equals(getIntent().getStringExtra("flag"))) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(myfans.getId() + "");
                            chatInfo.setChatName(myfans.getName());
                            chatInfo.setIconUrl(myfans.getHead());
                            chatInfo.setShareType(1);
                            chatInfo.setTitle(title);
                            chatInfo.setMessage(content);
                            chatInfo.setIconImgURL(iconImgUrl);
                            chatInfo.setShareTypes(type);
                            chatInfo.setCreateID(createID);
                            chatInfo.setRelationId(relationId);
                            chatInfo.setLinkUrl(linkUrl);
                            Intent intent1 = new Intent(MyfansActivity.this, ChatActivity.class);
                            intent1.putExtra("chatInfo", chatInfo);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            finish();
                        } else {
                            Intent intentuser = new Intent(MyfansActivity.this, UserInfoActivity.class);
                            intentuser.putExtra("OtherUserId", myfans.getId() + "");
                            startActivity(intentuser);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * backIv and backRl both just close the screen. rightRl also sets the selection as the result
     * first when the flag is "ait".
     */
    @OnClick({R.id.backIv, R.id.backRl, R.id.rightRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.backRl:
                finish();
                break;
            case R.id.rightRl:
                if ("ait".equals(getIntent().getStringExtra("flag"))) {
                    Intent intent = new Intent();
                    // The ArrayList goes in as a Serializable extra. If nothing was selected, an
                    // empty list is returned.
                    intent.putExtra("ait", (Serializable) list);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Only request code 29 is handled after the base class has run. The loading dialog is closed
     * before parsing.
     */
    @Override
    public void showSuccess(Object data, int whichOne) {
        super.showSuccess(data, whichOne);
        if (whichOne == 29) {
            UtilsDialog.hintDialog();
            // data.toString() is parsed as JSON into MyfansBean. A null bean, a null list or an
            // empty list shows the no-data layout and hides the list and index bar.
            MyfansBean myfansBean = GsonUtil.GsonToBean(data.toString(), MyfansBean.class);
            if (myfansBean != null) {
                List<MyfansBean.DataBean> mDataList = myfansBean.getData();
                if (myfansBean.getData() != null && myfansBean.getData().size() > 0) {
                    // Sorts in place by firstEnglish, with "#" entries after every letter. For
                    // example, "#", "B", "A" becomes "A", "B", "#".
                    Collections.sort(myfansBean.getData(), new Comparator<MyfansBean.DataBean>() {
                        @Override
                        public int compare(MyfansBean.DataBean myfansBean, MyfansBean.DataBean t1) {
                            if (myfansBean.getFirstEnglish().equals("#")) {
                                return t1.getFirstEnglish().equals("#") ? 0 : 1;
                            } else if (t1.getFirstEnglish().equals("#")) {
                                return -1;
                            } else {
                                return myfansBean.getFirstEnglish().compareTo(t1.getFirstEnglish());
                            }
                        }
                    });

                    // Index-bar letters come from StringUtil.listToStringZu4 applied to the sorted
                    // entries.
                    if (vWord != null) {
                        vWord.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDataList.size(); i++) {
                            vWord.setWords(StringUtil.listToStringZu4(myfansBean.getData()));
                        }
                    }

                    // handleContact sorts again by its own key and inserts header rows, so the
                    // adapter's final order comes from that method.
                    List<Contact> sourceDateList = handleContact(mDataList);
                    adapter.setDatas(sourceDateList);
                    adapter.notifyDataSetChanged();
                    vWord.setVisibility(View.VISIBLE);
                    lvGoodFriend.setVisibility(View.VISIBLE);
                    nudataLine.setVisibility(View.GONE);
                } else {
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
        }
    }

    /**
     * Closes the loading dialog and shows the server message as a short toast, only for request
     * code 29.
     */
    @Override
    public void showError(int error, String msg, int whichOne) {
        super.showError(error, msg, whichOne);
        if (whichOne == 29) {
            UtilsDialog.hintDialog();
            ToastUtils.showShortToast(this, msg);
        }
    }

    //填充拼音首字母
    private List<MyfansBean.DataBean> filledData(List<MyfansBean.DataBean> mSortList) {
        // Builds new entries that carry only the nickname and a firstEnglish letter, and no other
        // input fields are copied.
        List<MyfansBean.DataBean> mSortList1 = new ArrayList<>();
        for (int i = 0; i < mSortList.size(); i++) {
            MyfansBean.DataBean sortModel = new MyfansBean.DataBean();
            sortModel.setNickName(mSortList.get(i).getNickName());
            //汉字转换成拼音
            String pinyin = Utils.getPingYin(mSortList.get(i).getNickName());
            // The first character of Utils.getPingYin's result, uppercased. For example, "wang"
            // gives "W", while a result starting with a digit gives "#". An empty result would
            // make substring throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否为英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setFirstEnglish(sortString.toUpperCase());
            } else {
                sortModel.setFirstEnglish("#");
            }
            mSortList1.add(sortModel);
        }
        return mSortList1;
    }

    /**
     * 对数据进行排序
     *
     * @return List<Contact>
     */
    private List<Contact> handleContact(List<MyfansBean.DataBean> sourceDateList1) {
        // Builds the adapter rows: each contact is keyed by pinyin plus ID and sorted with
        // ContactComparator. A type 0 header row goes before the first contact of each letter, and
        // one shared "#" header covers all other first characters.
        List<String> sortList = new ArrayList<>();//存储经过排序的键值（拼音），用于对名字进行排序
        List<Contact> sourceDateList = new ArrayList<>();
        characterList = new ArrayList<>();
        Map<String, String> sortMap_name = new HashMap<>();//key 值是拼音加id ，并且排序 对应value是该联系人的名字
        Map<String, String> sortMap_img = new HashMap<>();//key值按照 名字拼音加id的顺序对应的图片
        Map<String, Integer> sortMap_sex = new HashMap<>();//key值顺序对应的性别
        Map<String, Integer> sortMap_age = new HashMap<>();//key值顺序对应的年龄
        Map<String, String> sortMap_city = new HashMap<>();//key值顺序对应的城市
        Map<String, Integer> sortMap_id = new HashMap<>();//key值顺序对应的id
        //只实现汉字按照A-Z的排序
        if (sourceDateList1 != null) {
            for (int i = 0; i < sourceDateList1.size(); i++) {
                String chineseny = Utils.getPingYin(sourceDateList1.get(i).getNickName());
                // Appending the ID separates fans whose nicknames give the same pinyin. For
                // example, pinyin "lisi" and ID 7 give key "lisi7", and the six maps look up each
                // field by that key.
                chineseny = chineseny + sourceDateList1.get(i).getID();
                sortMap_name.put(chineseny, sourceDateList1.get(i).getNickName());
                sortMap_img.put(chineseny, sourceDateList1.get(i).getHeadImg());
                sortMap_age.put(chineseny, sourceDateList1.get(i).getAge());
                sortMap_city.put(chineseny, sourceDateList1.get(i).getCity());
                sortMap_id.put(chineseny, sourceDateList1.get(i).getID());
                sortMap_sex.put(chineseny, sourceDateList1.get(i).getSex());
                sortList.add(chineseny);

            }
            Collections.sort(sortList, new ContactComparator());//先对包含英文在内的名字进行ASCII码排序
            for (int i = 0; i < sortList.size(); i++) {//对list进行第二次处理，将英文的排列A-Z，剩下的就是汉字及符号的ASCLL码排序。
                String name = sortList.get(i);
                // The header letter is the key's first character in uppercase, so "lisi7" falls
                // under "L".
                String character = ("" + name.charAt(0)).toUpperCase(Locale.ENGLISH);
                if (!characterList.contains(character)) {
                    // For a one-character string, hashCode equals the char code, so this tests A
                    // to Z. Any other first character, such as a digit, falls under "#".
                    if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {
                        characterList.add(character);
                        Contact contact1 = new Contact();
                        contact1.setName(character);
                        contact1.setType(0);//0代表是首字母，1代表是内容
                        sourceDateList.add(contact1);
                    } else {
                        // Only one "#" header is added, placed before the first non-letter key in
                        // sorted order.
                        if (!characterList.contains("#")) {
                            characterList.add("#");
                            Contact contact = new Contact();
                            contact.setName("#");
                            contact.setType(0);//0代表是首字母，1代表是内容
                            sourceDateList.add(contact);
                        }

                    }
                }
                // Each key yields exactly one type 1 content row, placed after any header added
                // just above it.
                Contact contact = new Contact();
                contact.setName(sortMap_name.get(name));
                contact.setHead(sortMap_img.get(name));
                contact.setSex(sortMap_sex.get(name));
                contact.setAge(sortMap_age.get(name));
                contact.setCityName(sortMap_city.get(name));
                contact.setId(sortMap_id.get(name));
                contact.setType(1);//0代表是首字母，1代表是内容
                sourceDateList.add(contact);
            }

        }
        // A null input returns an empty list, with characterList still reset to empty.
        return sourceDateList;
    }

    /**
     * Finds the header row whose name is showLetter and returns the index just past it, the first
     * contact under that letter. For example, rows [A, ann, B, bob] and "B" give 3. Returns -1
     * when the letter has no header.
     */
    public int getScrollPosition(String showLetter) {
        // 难点：根据屏幕上的字母去定位srcool的位置
        if (characterList.contains(showLetter)) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                String name = ((Contact) adapter.getDatas().get(i)).getName();
                if (name.equals(showLetter)) {
                    return i + 1;// 相等的时候滚动到对应的字母就完事了
                }
            }
        }
        return -1;

    }

    /**
     * On every scroll, highlights in the index bar the first character of the first visible row's
     * name, in uppercase.
     */
    private void initListener() {
        lvGoodFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (manager instanceof LinearLayoutManager) {
                    int headcompletelyItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int lastcompletelyItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int headfirstItemPosition = manager.findFirstVisibleItemPosition();
                    int lastfirstItemPosition = manager.findLastVisibleItemPosition();
                    if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                        // Uses the first partly visible row, which may be a header or a contact.
                        Contact contact = (Contact) adapter.getDatas().get(headfirstItemPosition);
                        String name = contact.getName();//获取当前item的值
                        // Header rows give their letter or "#", and contact rows give their
                        // nickname's own first character.
                        vWord.setTouchIndex((name.charAt(0) + "").toUpperCase(Locale.ENGLISH));
                    }
                }
            }
        });

    }

    /**
     * Shows the touched letter in tv and posts a runnable on handler that hides it 500 ms later.
     * Each call posts its own hide.
     */
    private void updateWord(String word) {
        tv.setText(word);
        tv.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.GONE);
            }
        }, 500);

    }

    /**
     * Index-bar callback: flashes the letter, then scrolls to the row from getScrollPosition.
     */
    @Override
    public void wordsChange(String words) {
        updateWord(words);

        // 难点：根据屏幕上的字母去定位scroll的位置
        int scrollPosition = getScrollPosition(words);
        // Offset 0 puts that row at the top edge of the list.
        manager.scrollToPositionWithOffset(scrollPosition, 0);
    }

}
