/*
 * Fills the list in two steps. init first draws any reply cached under flag 好友, then asks the
 * server for a fresh one through MessagePresenter. When the reply arrives, showSuccess draws it,
 * deletes the cached rows and stores the reply as the only row, together with the current user's
 * id. show turns each entry into a ConversationInfo with id, nickname and avatar. The adapter
 * draws these rows, and the click handlers build a chat or profile intent from them.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.constant.ConfigConstant;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.db.FriendDaoUtils;
import com.syvovan.HaiJiang.forum.like.adapter.FriendAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.FriendDaoBean;
import com.syvovan.HaiJiang.forum.sociality.model.MyfansBean;
import com.syvovan.HaiJiang.forum.sociality.presenter.MessagePresenter;
import com.syvovan.HaiJiang.forum.sociality.view.activity.ChatActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.UserInfoActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友: the friend list (UsersAPI/GetFansList), shown first from the cache that FriendDaoUtils keeps
 * under flag "好友" (one row holding the last reply). A row opens the chat, its avatar the profile.
 */
public class FriendFragment extends BaseFragment {

    private static final String FLAG = "好友";

    @Prestener
    private MessagePresenter presenter;
    private FriendAdapter adapter;
    private FriendDaoUtils friendDaoUtils;
    private BaseRecyclerView recyclerview;
    private View noResultLl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerview = view.findViewById(R.id.recyclerview);
        noResultLl = view.findViewById(R.id.no_result_ll);
        friendDaoUtils = new FriendDaoUtils(getContext());
        // Starts with no data; show adds rows later.
        adapter = new FriendAdapter(null, getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        recyclerview.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View itemView) {
                ConversationInfo info = adapter.getItem(position);
                if (info != null) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(info.getId());
                    chatInfo.setChatName(info.getTitle());
                    chatInfo.setIconUrl(info.getIconUrl());
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View clicked) {
                ConversationInfo info = adapter.getItem(position);
                // Only a click on the avatar view opens the profile; other child clicks are
                // ignored, as is a null item.
                if (info != null && clicked.getId() == R.id.imageUrl) {
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    // The profile screen gets the id as the string kept in the ConversationInfo,
                    // e.g. "57" for ID 57.
                    intent.putExtra("OtherUserId", info.getId());
                    startActivity(intent);
                }
            }
        });
        List<FriendDaoBean> cache = friendDaoUtils.queryAllFriend(FLAG);
        // Only a cache of exactly one row is drawn. An empty cache shows nothing until the reply
        // arrives, and more than one row is skipped.
        if (cache.size() == 1) {
            show(cache.get(0).getInfo());
        }
        HttpMap map = new HttpMap();
        // No entries are added to the map here. The tag GET_GETFANSLIST routes the reply back to
        // showSuccess below.
        presenter.GetFansList("UsersAPI/GetFansList", map, ConfigConstant.Message.GET_GETFANSLIST);
    }

    private void show(String json) {
        MyfansBean bean = GsonUtil.GsonToBean(json, MyfansBean.class);
        List<ConversationInfo> friends = new ArrayList<>();
        // A null bean or null data gives an empty list, so the no-result view shows instead of the
        // list.
        if (bean != null && bean.getData() != null) {
            for (MyfansBean.DataBean data : bean.getData()) {
                ConversationInfo info = new ConversationInfo();
                // The numeric ID becomes a string id, e.g. 57 becomes "57", because setId takes a
                // string.
                info.setId("" + data.getID());
                info.setTitle(data.getNickName());
                info.setIconUrl(data.getHeadImg());
                friends.add(info);
            }
        }
        adapter.addData(friends);
        adapter.notifyDataSetChanged();
        // Exactly one of the two views is visible: with 3 friends the list shows, with 0 the
        // no-result view.
        noResultLl.setVisibility(friends.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerview.setVisibility(friends.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuccess(Object result, int type) {
        if (type == ConfigConstant.Message.GET_GETFANSLIST) {
            show(result.toString());
            // Every cached row for this flag is deleted before the insert, so the next start finds
            // exactly one row and passes the size check in init.
            friendDaoUtils.deleteAll(friendDaoUtils.queryAllFriend(FLAG));
            FriendDaoBean bean = new FriendDaoBean();
            bean.setInfo(result.toString());
            bean.setFlag(FLAG);
            // The user id is read with 0 as the default, so without a stored id the row is saved
            // under "0".
            bean.setUserId("" + SPUtils.get(getContext(), "userID", 0));
            friendDaoUtils.insertFriend(bean);
        }
    }
}
