/*
 * Hosts two child pages, a conversation list and a friend list, in one frame and switches between
 * them with two tab labels. init first recovers any child fragments the child fragment manager
 * kept across recreation, then opens page 0 and styles the first tab as selected. Each tab click
 * logs an event code, restyles both labels and both indicator images, and calls getPage. getPage
 * hides whichever children exist, then adds or shows the chosen one in a single committed
 * transaction.
 */
package com.syvovan.HaiJiang.forum.sociality.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseFragment;
import com.syvovan.HaiJiang.core.utils.loglib.LogBean;
import com.syvovan.HaiJiang.core.utils.loglib.LogToFile;
import com.syvovan.HaiJiang.util.StatusBarUtil;

public class SociallContactFragment extends BaseFragment {



    @BindView(R.id.tv_tj)
    TextView tvMessage;
    @BindView(R.id.tv_find)
    TextView tvFriend;

    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;

    /**
     * Created lazily by getPage and reused afterwards; a null value means that page has not been
     * added yet, which is what makes getPage add it instead of showing it.
     */
    private ConversationListFragment conversationListFragment;
    private FriendFragment friendFragment;
    /**
     * Tags passed to add, so init can look up the same child fragments again after this fragment
     * is recreated from saved state.
     */
    private static final String TAG_CONVERSATION = "conversationListFragment";
    private static final String TAG_FRIEND = "friendFragment";

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(getActivity(),false,true);
        // Without this lookup both fields would be null after recreation, and getPage would add a
        // second copy of a page on top of the one the manager restored.
        if (savedInstanceState != null) {
            conversationListFragment = (ConversationListFragment) getChildFragmentManager().findFragmentByTag(TAG_CONVERSATION);
            friendFragment = (FriendFragment) getChildFragmentManager().findFragmentByTag(TAG_FRIEND);
        }
        // Page 0 is opened on every init, so the styling below matches it: first indicator shown,
        // first label white and bold, second label dimmed to translucent white and normal weight,
        // back area hidden.
        getPage(0);
        image_1.setVisibility(View.VISIBLE);
        image_2.setVisibility(View.INVISIBLE);
        backRl.setVisibility(View.INVISIBLE);
        tvMessage.setTextColor(Color.parseColor("#FFFFFF"));
        tvFriend.setTextColor(Color.parseColor("#99FFFFFF"));
        tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvFriend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sociality;
    }


    /**
     * fragment切换
     */
    public void getPage(int position){
        // One transaction per switch: every existing page is hidden first, then the target is
        // added or shown, and the whole change is committed together.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hide(fragmentTransaction);
        // Only positions 0 and 1 are handled; any other value commits a transaction that just
        // hides both pages, leaving the frame empty.
        switch (position){
            case 0:
                // The first visit creates the page and adds it to the frame under its tag; later
                // visits only show the existing instance, so its state is kept.
                if (conversationListFragment == null){
                    conversationListFragment = new ConversationListFragment();
                    fragmentTransaction.add(R.id.frameLayout,conversationListFragment,TAG_CONVERSATION);
                }else{
                    fragmentTransaction.show(conversationListFragment);
                }
                break;
            case 1:
                if (friendFragment == null){
                    friendFragment =new FriendFragment();
                    fragmentTransaction.add(R.id.frameLayout,friendFragment,TAG_FRIEND);
                }else{
                    fragmentTransaction.show(friendFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * 隐藏fragment
     */
    public void hide(FragmentTransaction fragmentTransaction){
        // The null checks skip pages that have not been created yet, so on the very first call,
        // when neither exists, nothing is hidden.
        if (conversationListFragment != null){
            fragmentTransaction.hide(conversationListFragment);
        }
        if (friendFragment != null){
            fragmentTransaction.hide(friendFragment);
        }
    }


    /**
     * Both clickable labels route to this method, and the switch below tells them apart by view
     * id.
     */
    @OnClick({2131297353, 2131297332})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tj:

                // Each branch writes its own event code to the log file before changing the UI.
                LogToFile.writeToFile(new LogBean("50101"));
                tvMessage.setTextColor(Color.parseColor("#FFFFFF"));
                tvFriend.setTextColor(Color.parseColor("#99FFFFFF"));
                tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvFriend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                image_1.setVisibility(View.VISIBLE);
                image_2.setVisibility(View.INVISIBLE);
                getPage(0);
                break;
            case R.id.tv_find:

                LogToFile.writeToFile(new LogBean("50102"));
                // Selecting the second tab mirrors the first branch with the roles swapped: second
                // label white and bold, first label dimmed and normal, and only the second
                // indicator visible.
                getPage(1);
                tvFriend.setTextColor(Color.parseColor("#FFFFFF"));
                tvMessage.setTextColor(Color.parseColor("#99FFFFFF"));
                tvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvFriend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                image_1.setVisibility(View.INVISIBLE);
                image_2.setVisibility(View.VISIBLE);

                break;
        }
    }
}
