/*
 * Account-binding screen. It reads the intent extras "qq", "wx" and "phone" to show whether each
 * account is bound and to show the phone number. The "Bean" extra is passed on to the phone
 * screens. Tapping the phone row opens UpPhone_2Activity or UpPhoneActivity, depending on the
 * "Mobile" extra. Tapping the WeChat row starts wxLogin only while WeChat is unbound. From init
 * until onDestroy the activity is registered on the default EventBus, and any String event marks
 * WeChat as bound. The QQ state is shown only; no QQ row is wired to a click here.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能介绍：绑定
 */

public class BangDingActivity extends BaseActivity {

    /**
     * Set to the current instance in init, so a later instance replaces an earlier one.
     */
    public static Activity activity;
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
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.wxTv)
    TextView wxTv;
    @BindView(R.id.qqTv)
    TextView qqTv;

    /**
     * Holds -1 (unbound) or 1 (bound). It starts from the "wx" extra and is set to 1 by getEvent.
     * The WeChat click checks it.
     */
    private int vxType = -1;
    private int qqType = -1;
    private GetUserBean bean;

    @Override
    protected void init(Bundle savedInstanceState) {
        activity = this;
        initData();
        // getEvent hears WXEntryActivity's bind result on greenrobot's bus while this screen lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        // TextUtils.isEmpty treats a missing (null) extra and "" alike, so both show 未绑定.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("qq"))) {
            qqTv.setText("已绑定");
            qqType = 1;
        } else {
            qqType = -1;
            qqTv.setText("未绑定");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("wx"))) {
            wxTv.setText("已绑定");
            vxType = 1;
        } else {
            vxType = -1;
            wxTv.setText("未绑定");
        }
        // The number is shown exactly as passed; without a "phone" extra the TextView is removed
        // from layout (GONE), not just hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(getIntent().getStringExtra("phone"));
        } else {
            phoneTv.setVisibility(View.GONE);
        }
        titleTv.setText("账号绑定");

        // Null when the intent has no "Bean" extra; it is forwarded to the next screen as it is.
        bean = (GetUserBean) getIntent().getSerializableExtra("Bean");
    }

    @Nullable
    @OnClick({R.id.backIv, R.id.backRl, R.id.phoneRela, R.id.next_img, R.id.wxRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.phoneRela:
            case R.id.next_img:
                // The choice depends on "Mobile", a separate extra from the "phone" shown above.
                // When StringUtil.isEmptyNull reports it empty, UpPhone_2Activity opens with only
                // the bean; otherwise UpPhoneActivity also receives both numbers.
                if (StringUtil.isEmptyNull(getIntent().getStringExtra("Mobile"))) {
                    Intent intent1 = new Intent(this, UpPhone_2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", bean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, UpPhoneActivity.class);
                    intent1.putExtra("Mobile", getIntent().getStringExtra("Mobile"));
                    intent1.putExtra("phone", getIntent().getStringExtra("phone"));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", bean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            case R.id.wxRela:
                // Taps are ignored once vxType is 1, whether it was set from the intent or by
                // getEvent.
                if (vxType == -1) {
                    try {
                        new WXEntryActivity().wxLogin(this);
                        // The isVX flag is saved right after wxLogin returns, before any bind
                        // result arrives; if wxLogin throws, control jumps to the catch and the
                        // flag is not saved.
                        SPUtils.put(BangDingActivity.this, "isVX", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread for any String posted to the default bus while this screen is
     * registered; the string's content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String event) {
        vxType = 1;
        wxTv.setText("已绑定");
        ToastUtils.showShortToast(this, "绑定成功");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_ding;
    }

    @Override
    public int getRegisterTag() {
        return 1;
    }

}
