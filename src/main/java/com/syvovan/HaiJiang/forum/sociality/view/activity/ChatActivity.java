/*
 * Creates the chat fragment only on a first start and passes the incoming "chatInfo" extra through
 * unchanged under the same key.
 */
package com.syvovan.HaiJiang.forum.sociality.view.activity;

import android.os.Bundle;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.forum.sociality.view.fragment.ChatFragment;

/**
 * One-to-one chat: hands the "chatInfo" extra (TUIKit ChatInfo) to a ChatFragment as its
 * arguments and shows it.
 */
public class ChatActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // After a recreation the fragment manager restores the earlier ChatFragment with its
        // arguments. Adding another here would put a second one in the container.
        if (savedInstanceState != null) {
            return;
        }
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", getIntent().getSerializableExtra("chatInfo"));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
    }
}
