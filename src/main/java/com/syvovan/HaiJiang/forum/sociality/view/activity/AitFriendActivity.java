/*
 * Builds a list of people to mention and hands it back to the caller. Checking or unchecking a row
 * of the recent-conversation list adds or removes that person in list. Picks from the follow or
 * fans screens come back through onActivityResult and are merged in, skipping ids already present.
 * Both the 确定 button and a returning sub-screen end this screen through back, which puts the list
 * into the result.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.forum.home.view.activity.MainActivity;
import com.syvovan.HaiJiang.forum.like.adapter.FriendAdapter;
import com.syvovan.HaiJiang.forum.sociality.model.AitFriendBean;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @好友: pick people from the recent conversations, or from "my follows" / "my fans" in their "ait"
 * mode. Returns RESULT_OK with "ait" = List<AitFriendBean> (name, id).
 */
public class AitFriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current picks, each id at most once: a checkbox change first removes every entry with that
     * id, and the merge skips ids already present, including repeats within the returned list.
     */
    private List<AitFriendBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ait_friend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        ((TextView) findViewById(R.id.titleTv)).setText("选择好友");
        ((TextView) findViewById(R.id.rightTv)).setText("确定");
        findViewById(R.id.backIv).setOnClickListener(this);
        findViewById(R.id.rightTv).setOnClickListener(this);
        findViewById(R.id.follow_re).setOnClickListener(this);
        findViewById(R.id.fans_re).setOnClickListener(this);

        // Copies the conversations held on MainActivity into a new list for the adapter. When that
        // field is null the list starts empty rather than failing.
        List<ConversationInfo> conversations = new ArrayList<>();
        if (MainActivity.conversationInfos != null) {
            conversations.addAll(MainActivity.conversationInfos);
        }
        FriendAdapter adapter = new FriendAdapter(conversations, this);
        adapter.setSelected(true);
        adapter.setmOnSelectChangedListener(new ConversationListLayout.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int position, ConversationInfo conversationInfo, boolean isChecked) {
                conversationInfo.setSelected(isChecked);
                // Walks backwards so that removing an entry does not shift indexes still to be
                // visited. This drops any earlier pick with the same id, so unchecking removes the
                // person and checking again never leaves two entries.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getId().equals(conversationInfo.getId())) {
                        list.remove(i);
                    }
                }
                if (isChecked) {
                    AitFriendBean aitFriendBean = new AitFriendBean();
                    // TextUtils.isEmpty covers both null and "", so a row with id "1024" and no
                    // title is returned with name "1024".
                    aitFriendBean.setName(TextUtils.isEmpty(conversationInfo.getTitle()) ? conversationInfo.getId() : conversationInfo.getTitle());
                    aitFriendBean.setId(conversationInfo.getId());
                    list.add(aitFriendBean);
                }
            }
        });
        BaseRecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.rightTv:
                back(list);
                break;
            case R.id.follow_re:
                // Both sub-screens use request code 1000 and flag "ait", so onActivityResult
                // handles their results the same way.
                startActivityForResult(new Intent(this, MyfollowActivity.class).putExtra("flag", "ait"), 1000);
                break;
            case R.id.fans_re:
                startActivityForResult(new Intent(this, MyfansActivity.class).putExtra("flag", "ait"), 1000);
                break;
        }
    }

    /**
     * Picks made in the follow or fans list are added to the ones made here and returned at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sub-screen (any result other than RESULT_OK) or a null intent leaves the
        // picks as they are and keeps this screen open.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            List<AitFriendBean> picked = (List<AitFriendBean>) data.getSerializableExtra("ait");
            if (picked != null) {
                for (AitFriendBean bean : picked) {
                    if (!contains(bean.getId())) {
                        list.add(bean);
                    }
                }
            }
            // Runs even when the returned list is null, so confirming in a sub-screen also ends
            // this screen.
            back(list);
        }
    }

    /**
     * Linear scan by id over the current picks. The merge uses it to keep ids from the sub-screens
     * from being added twice.
     */
    private boolean contains(String id) {
        for (AitFriendBean bean : list) {
            if (bean.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private void back(List<AitFriendBean> picks) {
        Intent intent = new Intent();
        // list is an ArrayList, so the cast to Serializable holds for the container. The receiver
        // reads it back under the key "ait".
        intent.putExtra("ait", (Serializable) picks);
        setResult(RESULT_OK, intent);
        finish();
    }
}
