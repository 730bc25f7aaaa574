/*
 * Shows the accounts the user follows as an A–Z grouped list with a side letter bar, and in 'ait'
 * mode lets the user tick accounts and return them as a result. init reads the share payload and
 * the mode from the intent, sets up the RecyclerView and adapter, and asks MessagePresenter for
 * the follow list with request code 28. showSuccess parses the reply, sorts it, and builds header
 * and contact rows through handleContact to fill the adapter. Touching the letter bar scrolls the
 * list through wordsChange and getScrollPosition, which reads the characterList that handleContact
 * last built. Scrolling the list moves the letter bar's highlight.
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
import com.syvovan.HaiJiang.forum.sociality.model.MyfollowBean;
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

/**
 * 我的关注
 */

public class MyfollowActivity extends BaseActivity implements MyWordsNavigation.onWordsChangeListener {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    BaseRecyclerView lvGoodFriend;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.v_word)
    MyWordsNavigation vWord;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.nudata_line)
    LinearLayout nudataLine;
    /**
     * Sends the follow-list request; its replies come back through showSuccess and showError,
     * tagged with request code 28.
     */
    @Prestener
    private MessagePresenter presenter;
    /**
     * Created at the end of init; updateWord uses it to hide the centre letter again after a
     * delay.
     */
    private Handler handler;
    /**
     * Section letters in display order, with '#' standing for keys that don't start with A–Z; each
     * handleContact call replaces it.
     */
    List<String> characterList;
    private LinearLayoutManager manager;
    /**
     * Accounts ticked in 'ait' mode, sent back as the 'ait' extra when the user leaves through
     * rightRl or the back key.
     */
    private List<AitFriendBean> list;
    /**
     * createID through linkUrl hold the share payload from the launching intent, copied onto the
     * ChatInfo when a contact is tapped outside 'ait' mode.
     */
    private int createID;
    private int relationId;
    private String title;
    private String content;
    private String iconImgUrl;
    private int type;
    private String linkUrl;
    private MyFollowAdapter adapter;

    /**
     * Scratch object, replaced for each entry that filledData processes.
     */
    private MyfollowBean.DataBean sortModel;

    /**
     * A what == 0 message must carry a list of DataBean. A non-empty list shows the list and
     * letter bar and refills the adapter; an empty list shows the no-data view instead.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                List<MyfollowBean.DataBean> dataBeans = (List<MyfollowBean.DataBean>) msg.obj;
                if (dataBeans.size() > 0) {
                    nudataLine.setVisibility(View.GONE);
                    lvGoodFriend.setVisibility(View.VISIBLE);
                    if (vWord != null) {
                        vWord.setVisibility(View.VISIBLE);
                        vWord.setWords(StringUtil.listToStringZu(dataBeans));
                    }
                    if (adapter != null) {
                        nudataLine.setVisibility(View.GONE);
                        lvGoodFriend.setVisibility(View.VISIBLE);
                        adapter.setDatas(handleContact(dataBeans));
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
        // Missing int extras default to 0 and missing string extras stay null.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        iconImgUrl = getIntent().getStringExtra("iconImgUrl");
        createID = getIntent().getIntExtra("createID", 0);
        relationId = getIntent().getIntExtra("relationId", 0);
        type = getIntent().getIntExtra("type", 0);
        linkUrl = getIntent().getStringExtra("linkUrl");
        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("我的关注");
        // The 'ait' flag is checked again in the adapter setup, item clicks, rightRl and
        // onBackPressed; here it only relabels rightTv as a confirm button.
        if ("ait".equals(getIntent().getStringExtra("flag"))) {
            rightTv.setText("确定");

        }
        list = new ArrayList<>();
        vWord.setOnWordsChangeListener(this);
        // initRecycler creates manager and adapter, which initListener's scroll callback and
        // showSuccess both use.
        initRecycler();
        initNet();
        initListener();
        handler = new Handler();

    }

    private void initNet() {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> psegadds = new HashMap<>();
        // Sends the token stored under "atoken" in preferences, with an empty string as the
        // fallback value.
        psegadds.put("atoken", SPUtils.get(this, "atoken", ""));
        // 28 is the code that showSuccess and showError match to recognise this reply.
        presenter.GetFollowList("UsersAPI/GetFollowList", psegadds, 28);
    }

    private void initRecycler() {
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvGoodFriend.setLayoutManager(manager);
        // Starts with no data; showSuccess supplies the rows once the reply arrives.
        adapter = new MyFollowAdapter(this, null);
        if ("ait".equals(getIntent().getStringExtra("flag"))) {
            adapter.setSelected(true);
            // Keeps list in step with the checkboxes. A tick adds an AitFriendBean named by the
            // conversation title, or by its id when the title is empty. An untick removes the
            // entry with the matching id.
            adapter.setmOnSelectChangedListener(new ConversationListLayout.OnSelectChangedListener() {
                @Override
                public void onSelectChanged(int position, ConversationInfo conversationInfo, boolean isChecked) {
                    AitFriendBean aitFriendBean = new AitFriendBean();
                    if (isChecked) {
                        if (!TextUtils.isEmpty(conversationInfo.getTitle())) {
                            aitFriendBean.setName(conversationInfo.getTitle());
                        } else {
                            aitFriendBean.setName(conversationInfo.getId());
                        }
                        aitFriendBean.setId(conversationInfo.getId());
                        list.add(aitFriendBean);
                    } else {
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getId().equals(conversationInfo.getId())) {
                                    list.remove(j);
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
                List<Contact> datas = adapter.getDatas();
                // position indexes the adapter's rows, which include letter header rows as well as
                // contacts.
                Contact contact = adapter.getDatas().get(position);

                switch (view.getId()) {
                    case R.id.linearLayout:
                        // Outside 'ait' mode, a tap opens a one-to-one chat that carries the share
                        // payload and then closes this screen. In 'ait' mode the tap opens the
                        // profile instead, because selection is left to the checkboxes.
                        if (!"ait".equals(getIntent().getStringExtra("flag"))) {
                            // 跳转到聊天页面
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(contact.getId() + "");
                            chatInfo.setChatName(contact.getName());
                            chatInfo.setIconUrl(contact.getHead());
                            chatInfo.setShareType(1);
                            chatInfo.setTitle(title);
                            chatInfo.setMessage(content);
                            chatInfo.setIconImgURL(iconImgUrl);
                            chatInfo.setShareTypes(type);
                            chatInfo.setCreateID(createID);
                            chatInfo.setRelationId(relationId);
                            chatInfo.setLinkUrl(linkUrl);

                            Intent intent1 = new Intent(MyfollowActivity.this, ChatActivity.class);
                            intent1.putExtra("chatInfo", chatInfo);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            finish();
                        } else {
                            Intent intent = new Intent(MyfollowActivity.this, UserInfoActivity.class);
                            intent.putExtra("OtherUserId", "" + contact.getId());
                            startActivity(intent);
                        }

                        break;
                    // A tap on the avatar opens the profile in both modes.
                    case R.id.user_img:
                        Intent intent = new Intent(MyfollowActivity.this, UserInfoActivity.class);
                        intent.putExtra("OtherUserId", "" + contact.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.backIv, R.id.backRl, R.id.rightRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.rightRl:
                // A result is set only in 'ait' mode; in the other mode the screen just closes.
                if ("ait".equals(getIntent().getStringExtra("flag"))) {
                    Intent intent = new Intent();
                    // The cast works because list is created as an ArrayList, which is
                    // Serializable.
                    intent.putExtra("ait", (Serializable) list);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfollow;
    }


    @Override
    public void showSuccess(Object data, int requestCode) {
        super.showSuccess(data, requestCode);
        // Replies to any other request code are left to the superclass alone.
        if (requestCode == 28) {
            UtilsDialog.hintDialog();
            // data is turned into a string and parsed as JSON. A null result, or a null or empty
            // data list, shows the no-data view.
            MyfollowBean myfollowBean = GsonUtil.GsonToBean(data.toString(), MyfollowBean.class);
            if (myfollowBean != null) {
                List<MyfollowBean.DataBean> dataBeans = myfollowBean.getData();
                if (myfollowBean.getData() != null && myfollowBean.getData().size() > 0) {
                    // 根据a-z进行排序源数据
                    Collections.sort(myfollowBean.getData(), new Comparator<MyfollowBean.DataBean>() {
                        @Override
                        public int compare(MyfollowBean.DataBean o1, MyfollowBean.DataBean o2) {
                            if (o1.getFirstEnglish().equals(o2.getFirstEnglish())) {
                                return 0;
                            } else if (o1.getFirstEnglish().equals("#")) {
                                return 1;
                            } else if (o2.getFirstEnglish().equals("#")) {
                                return -1;
                            } else {
                                return o1.getFirstEnglish().compareTo(o2.getFirstEnglish());
                            }
                        }
                    });
                    if (vWord != null) {
                        vWord.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataBeans.size(); i++) {
                            vWord.setWords(StringUtil.listToStringZu(myfollowBean.getData()));
                        }
                    }
                    // handleContact builds the rows the adapter shows, inserting a header row
                    // before each new letter.
                    List<Contact> contacts = handleContact(dataBeans);
                    //页面赋值
                    adapter.setDatas(contacts);
                    adapter.notifyDataSetChanged();
                    //页面显示
                    vWord.setVisibility(View.VISIBLE);
                    lvGoodFriend.setVisibility(View.VISIBLE);
                    nudataLine.setVisibility(View.GONE);
                } else {
                    vWord.setVisibility(View.GONE);
                    lvGoodFriend.setVisibility(View.GONE);
                    nudataLine.setVisibility(View.VISIBLE);
                    if (vWord != null)
                        vWord.setVisibility(View.GONE);
                }
            } else {
                vWord.setVisibility(View.GONE);
                lvGoodFriend.setVisibility(View.GONE);
                nudataLine.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showError(int code, String msg, int requestCode) {
        // Closes the loading dialog opened in initNet and shows the server's message as a toast.
        super.showError(code, msg, requestCode);
        if (requestCode == 28) {
            UtilsDialog.hintDialog();
            ToastUtils.showShortToast(this, msg);
        }

    }


    /**
     * Returns a new list with one entry per input, where only firstEnglish is set: the input's
     * letter upper-cased if StringUtil.isZiMu accepts it, and '#' otherwise. No other field of the
     * input is copied.
     */
    private List<MyfollowBean.DataBean> filledData(List<MyfollowBean.DataBean> mSortList) {
        List<MyfollowBean.DataBean> mSortList2 = new ArrayList<>();

        for (int i = 0; i < mSortList.size(); i++) {

            sortModel = new MyfollowBean.DataBean();

            if (StringUtil.isZiMu(mSortList.get(i).getFirstEnglish())) {

                sortModel.setFirstEnglish(mSortList.get(i).getFirstEnglish().toUpperCase());
            } else {
                sortModel.setFirstEnglish("#");
            }
            mSortList2.add(sortModel);
        }
        return mSortList2;

    }

    /**
     * Turns follow data into adapter rows. Each entry's key is Utils.getPingYin(nickname) followed
     * by its ID, and the keys are sorted with ContactComparator. While walking the sorted keys,
     * the first key with a new upper-cased first character adds a type 0 header named by that
     * letter, or one shared '#' header for characters outside A–Z; each key then adds a type 1
     * contact row. For example, a first key starting with 'b' adds header 'B' and then that
     * contact, and later 'b' keys add only their contacts. A null input yields an empty list.
     */
    private List<Contact> handleContact(List<MyfollowBean.DataBean> dataBeans) {
        List<String> keys = new ArrayList<>();
        List<Contact> contactList = new ArrayList<>();
        characterList = new ArrayList<>();
        Map<String, String> name = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        Map<String, Integer> sex = new HashMap<>();
        Map<String, Integer> age = new HashMap<>();
        Map<String, String> cityName = new HashMap<>();
        Map<String, Integer> id = new HashMap<>();

        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {

                // Appending the ID keeps the keys distinct when two users have the same nickname,
                // so no map entry is overwritten.
                String key = Utils.getPingYin(dataBeans.get(i).getNickName()) + dataBeans.get(i).getID();
                name.put(key, dataBeans.get(i).getNickName());
                head.put(key, dataBeans.get(i).getHeadImg());
                age.put(key, dataBeans.get(i).getAge());
                cityName.put(key, dataBeans.get(i).getCity());
                id.put(key, dataBeans.get(i).getID());

                sex.put(key, dataBeans.get(i).getSex());
                keys.add(key);
            }
            Collections.sort(keys, new ContactComparator());
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                String character = key.charAt(0) + "";
                character = character.toUpperCase(Locale.ENGLISH);
                if (!characterList.contains(character)) {
                    // A one-character String's hashCode equals that character's code, so this
                    // checks that the character lies in the range 'A' to 'Z'.
                    if ((character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode())) {
                        characterList.add(character);

                        //显示item
                        Contact contact = new Contact();
                        contact.setName(character);
                        contact.setType(0);
                        contactList.add(contact);
                    } else {
                        // All keys that don't start with a letter share one '#' header, which is
                        // added at most once.
                        if (!characterList.contains("#")) {
                            characterList.add("#");
                            //显示item
                            Contact contact = new Contact();
                            contact.setName("#");
                            contact.setType(0);
                            contactList.add(contact);
                        }
                    }
                }
                //显示item
                Contact contact = new Contact();
                contact.setName(name.get(key));
                contact.setHead(head.get(key));
                contact.setType(1);
                contact.setSex(sex.get(key));
                contact.setAge(age.get(key));
                contact.setCityName(cityName.get(key));
                contact.setId(id.get(key));
                contactList.add(contact);
            }
        }
        return contactList;
    }

    /**
     * 根据字母index，得到对应联系人的滚动条、Recycler滚动位置
     *
     * @param index 字母
     */
    public int getScrollPosition(String index) {
        // Returns -1 when the letter has no section. Otherwise it returns the index of the first
        // row whose name equals the letter, plus one. With rows [A header, Ann, B header, Bob] and
        // index 'B', the match is at 2, so the result is 3.
        int position = -1;
        if (characterList.contains(index)) {
            for (int j = 0; j < adapter.getDatas().size(); j++) {
                if (adapter.getDatas().get(j).getName().equals(index)) {
                    position = j + 1;
                    return position;
                }

            }
        }

        return position;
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
                if (manager instanceof LinearLayoutManager) {
                    int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                    int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int lastPosition = manager.findLastVisibleItemPosition();
                    if (adapter != null && adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                        // Highlights the first character, upper-cased, of the first visible row's
                        // name. For a header row this is its letter; for a contact row it is the
                        // first character of the nickname.
                        String s = adapter.getDatas().get(firstPosition).getName();
                        String words = s.charAt(0) + "";
                        vWord.setTouchIndex(words.toUpperCase(Locale.ENGLISH));
                    }
                }
            }
        });
    }

    /**
     * 更新中部字母提示
     */
    private void updateWord(String word) {
        tv.setText(word);
        tv.setVisibility(View.VISIBLE);

        // Hides the hint 500 ms later through handler, which init created on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Words改变了，更新中部字母提示，同时更新联系人滚动位置
     */
    @Override
    public void wordsChange(String word) {
        updateWord(word);
        int position = getScrollPosition(word);
        // Scrolls so that the row at the returned position sits at the top of the list with no
        // offset.
        manager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onBackPressed() {
        // Works like rightRl: in 'ait' mode the ticked accounts are returned even when the user
        // leaves with the back key.
        if ("ait".equals(getIntent().getStringExtra("flag"))) {
            Intent intent = new Intent();
            intent.putExtra("ait", (Serializable) list);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
