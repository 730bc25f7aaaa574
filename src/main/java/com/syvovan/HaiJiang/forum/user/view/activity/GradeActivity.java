/*
 * Screen that shows the user's experience progress and a list of upgrade tasks, and lets the user
 * claim task rewards. Current and target experience come in as intent extras and drive a progress
 * bubble. Each network call goes through the presenter with a request code: 39 loads the task
 * list, 23 fetches the user profile before opening EditActivity, and 45 claims a reward. The
 * results come back in showSuccess under the same code. The adapter's three click callbacks choose
 * between claiming, navigating and showing a toast, and they remember the clicked button so the
 * code-45 response can restyle it.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.user.adapter.GradeGroupAdapter;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.forum.user.model.entity.GradeBean;
import com.syvovan.HaiJiang.forum.user.model.entity.GradeReceiveBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.view.BubbleProgressView;
import com.syvovan.HaiJiang.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GradeActivity extends BaseActivity implements GradeGroupAdapter.GradeItemChildClick{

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
    /**
     * Every request sent through this presenter carries a numeric code. The result arrives in
     * showSuccess or showError with that same code, and the switch there uses it to pick the
     * handler.
     */
    @Prestener
    UserPresenter presenter;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.levelIv)
    ImageView levelIv;
    @BindView(R.id.bubbleView)
    BubbleProgressView bubbleView;
    @BindView(R.id.leve_tv)
    TextView leveTv;
    @BindView(R.id.grade)
    RelativeLayout grade;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Avatar URL taken from the "headImg" extra and loaded into headImg by setPro.
     */
    private String headImgUrl;
    /**
     * Both values start from the intent extras. After a successful claim they are replaced by the
     * server's levelNow and levelDown, and setPro redraws the progress bar.
     */
    private double eperienceNow;
    private double eperienceAfter;
    //记录点击的3阶布局的tvbtn 和textCount，便于做修改
    private TextView tvbtn,textCount;
    private GradeGroupAdapter adapter;
    /**
     * Rebuilt on every code-39 response, and it holds just the one DataBean that the response
     * carries.
     */
    private List<GradeBean.DataBean> gradeBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("快速升级");
        headImgUrl = getIntent().getStringExtra("headImg");
        eperienceNow = Double.parseDouble(getIntent().getStringExtra("eperienceNow"));
        eperienceAfter = Double.parseDouble(getIntent().getStringExtra("eperienceAfter"));
        setPro();
        Recycler();
        Net();
    }

    /**
     * The label shows both values cut to ints, and the bubble gets a percentage of a fixed maximum
     * of 100. A target of zero or less shows 0 and avoids the division.
     */
    public void setPro() {
        leveTv.setText((int)eperienceNow + "/" + (int)eperienceAfter);
        bubbleView.setMaxCount(100);
        if (eperienceAfter > 0) {
            // Example: now 30 and after 120 give 30/120 = 0.25, which times 100 gives a bubble
            // value of 25; the label reads "30/120". The int cast drops any fraction, so 0.999
            // becomes 99.
            int pro = (int) ((float) (eperienceNow / eperienceAfter) * 100);
            bubbleView.setCurrentCount((float) pro);
        } else {
            bubbleView.setCurrentCount(0f);
        }
        ImageLoderPresenter.getInstance().loadImage(this, headImg, headImgUrl, R.drawable.nodata_img);

    }

    /**
     * The adapter starts with no data and is filled by the code-39 response. Nested scrolling is
     * turned off and the list is made not focusable.
     */
    private void Recycler() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GradeGroupAdapter(null, this);
        adapter.setGradeItemChildClick(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
    }


    /**
     * Shows the loading dialog and asks for the task list with an empty parameter map under
     * request code 39. The dialog is hidden in showSuccess or showError.
     */
    private void Net() {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        presenter.GetExperience(map, 39);
    }

    /**
     * Net runs here as well as from init, so the task list is requested on first start and again
     * each time the screen comes back into view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Net();
    }

    @OnClick({R.id.backIv, R.id.backRl})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
        }
    }

    /**
     * The base class handles the result first, then the request code picks what to do with the
     * JSON text of data.
     */
    @Override
    public void showSuccess(Object data, int requestCode) {
        super.showSuccess(data, requestCode);
        switch (requestCode) {
            // The parsed DataBean is wrapped in a new one-element list and handed to the adapter.
            case 39:
                UtilsDialog.hintDialog();
                gradeBeans = new ArrayList<>();
                GradeBean gradeBean = GsonUtil.GsonToBean(data.toString(), GradeBean.class);
                gradeBeans.add(gradeBean.getData());
                adapter.addData(gradeBeans);
                adapter.notifyDataSetChanged();
                break;
            // Profile result from the state-0 branch of newChildClick: the parsed bean is passed
            // to EditActivity under the "Bean" key as a Serializable.
            case 23:
                UtilsDialog.hintDialog();
                GetUserBean userBean = GsonUtil.GsonToBean(data.toString(), GetUserBean.class);
                Intent intent = new Intent(GradeActivity.this, EditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", userBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Claim result from ReceiveExperience. It restyles tvbtn, the button saved by the most
            // recent child click, and refreshes progress with the experience values the server
            // returns.
            case 45:
                UtilsDialog.hintDialog();
                GradeReceiveBean gradeReceiveBean = GsonUtil.GsonToBean(data.toString(), GradeReceiveBean.class);
                GradeReceiveBean.DataBean rData = gradeReceiveBean.getData();
                // A response without data only hides the dialog; the button and the progress stay
                // unchanged.
                if (rData != null) {
                    tvbtn.setText("已领取");
                    tvbtn.setTextColor(Color.parseColor("#b5b5b5"));
                    tvbtn.setBackgroundResource(R.drawable.tv_shape_bg_2);
                    eperienceAfter = rData.getLevelDown();
                    eperienceNow = rData.getLevelNow();
                    setPro();
                    ToastUtils.showShortToast(this,"领取成功");
                }
                break;
        }
    }

    @Override
    public void showError(int code, String msg, int requestCode) {
        UtilsDialog.hintDialog();
        super.showError(code, msg, requestCode);
    }

    /**
     * 入门阶段的点击接口
     */
    @Override
    public void newChildClick(View view, int position, GradeBean.DataBean.ListBean bean) {
        // The clicked item's button is stored so the code-45 response can mark it as claimed.
        tvbtn = (TextView) view.findViewById(R.id.tv_btn);
        // The task state decides the action: 2 claims the reward, 0 fetches the profile (code 23)
        // so EditActivity can open, 1 shows the already-claimed toast, and any other value does
        // nothing.
        if (bean.getNew().get(position).getState() == 2) {
            //领取
            int type = bean.getNew().get(position).getTaskType();
            String tCode = bean.getNew().get(position).getTCode();
            ReceiveExperience(type, tCode);
        } else if (bean.getNew().get(position).getState() == 0) {
            //1:完善我的资料
            HttpMap map = new HttpMap();
            map.put("OtherUserId", 0);
            map.put("SeeType", 0);
            presenter.GetUser("UsersAPI/GetUser", map, 23);
            UtilsDialog.showDialog(this);

        } else if (bean.getNew().get(position).getState() == 1) {
            //领取后不可再点击
            ToastUtils.showShortToast(GradeActivity.this, "您已领取过该奖励");
        }
    }
    /**
     * 日常阶段的点击接口
     */
    @Override
    public void todayChildClick(View view, int position, GradeBean.DataBean.ListBean bean) {
        // Both views are saved before the branch, so a later claim response updates this item.
        tvbtn = (TextView) view.findViewById(R.id.tv_btn);
        textCount = (TextView) view.findViewById(R.id.text_count);
        GradeBean.DataBean.ListBean.TodayBean todayBean = bean.getToday().get(position);
        // Unfinished "AppSign" tasks are claimed only while the finish count differs from the
        // repeat count; when they are equal the click does nothing. Unfinished "PublishDynamic"
        // tasks open PhotoActivity, and other codes do nothing.
        if (todayBean.getIsFinish() == 0) {
           if(todayBean.getTCode().contains("AppSign")){
               if (todayBean.getFinishCount() == todayBean.getTRepeatCount()){
               } else {
                   int tType = todayBean.getTaskType();
                   String tCode = todayBean.getTCode();
                   ReceiveExperience(tType, tCode);
               }
           } else if (todayBean.getTCode().contains("PublishDynamic")) {
              //0表示未领取   跳转发布动态的界面
               startActivity(new Intent(this, PhotoActivity.class));
           }
        } else {
            ToastUtils.showShortToast(GradeActivity.this, "您已领取过该奖励");
        }
    }

    /**
     * 全部阶段的点击接口
     */
    @Override
    public void allChildClick(View view, int position, GradeBean.DataBean.ListBean bean) {
        tvbtn = (TextView) view.findViewById(R.id.tv_btn);
        textCount = (TextView) view.findViewById(R.id.text_count);
        GradeBean.DataBean.ListBean.AllBean allBean = bean.getAll().get(position);
        // This section has no claim path: an unfinished "PublishDynamic" task opens PhotoActivity,
        // a finished task shows the toast, and any other unfinished task is ignored.
        if (allBean != null){
            if (allBean.getIsFinish() == 0){
                if (allBean.getTCode().contains("PublishDynamic")) {
                    startActivity(new Intent(this, PhotoActivity.class));
                }
            } else {
                //已领取过 不可重复领取
                ToastUtils.showShortToast(GradeActivity.this, "您已领取过该奖励");
            }
        }

    }

    /**
     * Sends the task's type and code under request code 45, so the reply is handled by the code-45
     * branch of showSuccess.
     */
    private void ReceiveExperience(int tType, String tCode) {
        UtilsDialog.showDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("TaskType", tType);
        map.put("TCode", tCode);
        presenter.ReceiveExperience(map, 45);
    }
}
