/*
 * Manages five notification settings: all notices, comments and replies, mentions, likes and
 * system messages. Each is held as an int field and shown on a ToggleButton. init asks the
 * presenter for the current settings under request code 41, and showSuccess copies them into the
 * fields and switches. A click sends a save for that type under code 42, queues the type in
 * pendingTypes and flips the field and switch at once. A successful save reply only dequeues and
 * toasts; a failed one dequeues the oldest type and reverts that switch through revertNotice.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.user.model.entity.NoticeBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * DESC:
 * 通知管理
 */
public class NoticeActivity extends BaseActivity {
    @BindView(R.id.isNotice)
    RelativeLayout isNoticeRela;
    @BindView(R.id.noticeBtn)
    ToggleButton noticeBtn;
    @BindView(R.id.commentRela)
    RelativeLayout commentRela;
    @BindView(R.id.commentBtn)
    ToggleButton commentBtn;
    @BindView(R.id.aitRela)
    RelativeLayout aitRela;
    @BindView(R.id.aitBtn)
    ToggleButton aitBtn;
    @BindView(R.id.dianZanRela)
    RelativeLayout dianZanRela;
    @BindView(R.id.dianzanBtn)
    ToggleButton dianzanBtn;
    @BindView(R.id.messageRela)
    RelativeLayout messageRela;
    @BindView(R.id.messageBtn)
    ToggleButton messageBtn;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @Prestener
    UserPresenter presenter;

    /**
     * 全局通知是否开启（0开启1关闭）
     */
    private int notice;
    /**
     * 评论、回复（0开启1关闭）
     */
    private int comment;
    /**
     * @我（0开启1关闭）
     */
    private int ait;
    /**
     * 点赞（0开启1关闭）
     */
    private int dianzan;
    /**
     * 系统消息
     */
    private int system;
    /**
     * Types of saves sent and not yet answered, oldest first.
     */
    private final LinkedList<Integer> pendingTypes = new LinkedList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("通知管理");
        // Until this request's reply arrives, all five fields keep their default 0, so a click
        // before then acts as if that setting were on.
        GetUserNotice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    private void GetUserNotice() {
        // The loading dialog shown here is hidden again in showSuccess or showError.
        UtilsDialog.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        // The empty params and request code 41 tag this load; showSuccess matches its reply by
        // that code.
        presenter.GetUserNotice(params, 41);
    }

    /**
     * 设置用户通知管理
     *
     * @param Type  通知类型（0全局，1评论、回复，2@我，3点赞，4系统消息）
     * @param Value 设置值
     */
    private void SetUserNotice(int Type, int Value) {
        // Value is the field as it stands before the click flips it; for example, with comment at
        // 0 (on) a click sends Type 1, Value 0, and onViewClicked then sets comment to 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Type", Type);
        params.put("Value", Value);
        // Queued before the request is sent so the entry exists whenever the reply arrives.
        // Replies are matched to entries oldest first, so the saves' replies are assumed to come
        // back in the order the saves were sent.
        pendingTypes.add(Type);
        presenter.SetUserNotice(params, 42);
    }

    /**
     * Restores the field and switch of the given type to their state before the click.
     */
    private void revertNotice(int type) {
        // 1 - x turns 0 into 1 and 1 into 0, undoing the click's flip; e.g. dianzan 1 becomes 0
        // and dianzanBtn is checked again. A type outside 0 to 4 changes nothing.
        switch (type) {
            case 0:
                notice = 1 - notice;
                noticeBtn.setChecked(notice == 0);
                break;
            case 1:
                comment = 1 - comment;
                commentBtn.setChecked(comment == 0);
                break;
            case 2:
                ait = 1 - ait;
                aitBtn.setChecked(ait == 0);
                break;
            case 3:
                dianzan = 1 - dianzan;
                dianzanBtn.setChecked(dianzan == 0);
                break;
            case 4:
                system = 1 - system;
                messageBtn.setChecked(system == 0);
                break;
            default:
                break;
        }
    }

    /**
     * Each setting has a row and a switch, and both ids fall into the same case, so tapping either
     * has the same effect.
     */
    @OnClick({R.id.backIv, R.id.backRl, R.id.isNotice, R.id.noticeBtn,
            R.id.aitRela, R.id.aitBtn, R.id.commentRela, R.id.commentBtn, R.id.messageBtn,
            R.id.messageRela, R.id.dianZanRela, R.id.dianzanBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv://返回
            case R.id.backRl:
                finish();
                break;
            case R.id.isNotice://全局
            case R.id.noticeBtn:
                // The save is queued before the flip, so it carries the old value. setChecked then
                // forces the switch to match the new field, whatever state the tapped ToggleButton
                // toggled itself to.
                SetUserNotice(0, notice);
                if (notice == 0) {
                    notice = 1;
                    noticeBtn.setChecked(false);
                } else {
                    notice = 0;
                    noticeBtn.setChecked(true);
                }
                break;
            case R.id.commentRela://评论
            case R.id.commentBtn:
                SetUserNotice(1, comment);
                if (comment == 0) {
                    comment = 1;
                    commentBtn.setChecked(false);
                } else {
                    comment = 0;
                    commentBtn.setChecked(true);
                }
                break;
            case R.id.aitRela://@我
            case R.id.aitBtn:
                SetUserNotice(2, ait);
                if (ait == 0) {
                    ait = 1;
                    aitBtn.setChecked(false);
                } else {
                    ait = 0;
                    aitBtn.setChecked(true);
                }
                break;
            case R.id.dianZanRela://点赞
            case R.id.dianzanBtn:
                SetUserNotice(3, dianzan);
                if (dianzan == 0) {
                    dianzan = 1;
                    dianzanBtn.setChecked(false);
                } else {
                    dianzan = 0;
                    dianzanBtn.setChecked(true);
                }
                break;
            case R.id.messageRela://系统消息
            case R.id.messageBtn:
                SetUserNotice(4, system);
                if (system == 0) {
                    system = 1;
                    messageBtn.setChecked(false);
                } else {
                    system = 0;
                    messageBtn.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSuccess(Object obj, int requestCode) {
        UtilsDialog.hintDialog();
        // Code 41 is the load reply and 42 a save reply; any other code only hides the dialog.
        switch (requestCode) {
            case 41:
                // If parsing yields null or the bean has no data, the fields and switches stay as
                // they were.
                NoticeBean bean = GsonUtil.GsonToBean(obj.toString(), NoticeBean.class);
                if (bean != null && bean.getData() != null) {
                    NoticeBean.DataBean data = bean.getData();
                    // Each server value is inverted into the local field: 1 checks the switch and
                    // sets the field to 0, and any other value unchecks it and sets 1. For
                    // example, getPraise() 0 gives dianzan 1 and an unchecked dianzanBtn.
                    if (data.getMainSwitch() == 1) {
                        noticeBtn.setChecked(true);
                        notice = 0;
                    } else {
                        noticeBtn.setChecked(false);
                        notice = 1;
                    }
                    if (data.getComment() == 1) {
                        commentBtn.setChecked(true);
                        comment = 0;
                    } else {
                        commentBtn.setChecked(false);
                        comment = 1;
                    }
                    if (data.getATMe() == 1) {
                        aitBtn.setChecked(true);
                        ait = 0;
                    } else {
                        aitBtn.setChecked(false);
                        ait = 1;
                    }
                    if (data.getPraise() == 1) {
                        dianzanBtn.setChecked(true);
                        dianzan = 0;
                    } else {
                        dianzanBtn.setChecked(false);
                        dianzan = 1;
                    }
                    if (data.getSystem() == 1) {
                        messageBtn.setChecked(true);
                        system = 0;
                    } else {
                        messageBtn.setChecked(false);
                        system = 1;
                    }
                }
                break;
            case 42:
                // Besides dropping the pending entry, this reply only shows a toast, because the
                // switch was already flipped on click.
                pendingTypes.poll();
                ToastUtils.showShortToast(this, "设置成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(int errorCode, String errorMsg, int requestCode) {
        UtilsDialog.hintDialog();
        // Only save failures are reverted; a failed load (41) just hides the dialog and leaves the
        // fields at their defaults.
        if (requestCode == 42) {
            Integer type = pendingTypes.poll();
            // poll returns null when no save is pending, and then nothing is reverted.
            if (type != null) {
                revertNotice(type);
            }
        }
        // The base class's error handling runs after the revert, so the switch is already restored
        // by then.
        super.showError(errorCode, errorMsg, requestCode);
    }
}
