package com.syvovan.HaiJiang.forum.sociality.presenter;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.base.model.BaseModel;
import com.syvovan.HaiJiang.core.base.presenter.BasePresenter;
import com.syvovan.HaiJiang.core.net.ModelCallback;

import java.util.Map;

/**
 * Presenter for the social screens: follow and fans lists and the message centre lists. Each method
 * posts to the path the caller gives and hands the raw reply to the view under the caller's tag.
 */
public class MessagePresenter extends BasePresenter {

    private BaseModel model = new BaseModel();

    public MessagePresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 我关注的人
     */
    public void GetFollowList(String url, Map<String, Object> params, final int tag) {
        post(url, params, tag);
    }

    /**
     * 我的粉丝
     */
    public void GetFansList(String url, Map<String, Object> params, final int tag) {
        post(url, params, tag);
    }

    /**
     * @我的
     */
    public void GetUserATList(String url, Map<String, Object> params, final int tag) {
        post(url, params, tag);
    }

    /**
     * 评论通知
     */
    public void GetCommentNoticeList(String url, Map<String, Object> params, final int tag) {
        post(url, params, tag);
    }

    /**
     * 点赞通知
     */
    public void GetPraiseNoticeList(String url, Map<String, Object> params, final int tag) {
        post(url, params, tag);
    }

    /**
     * 系统通知
     */
    public void GetSysNoticeList(String url, Map<String, Object> params, final int tag) {
        post(url, params, tag);
    }

    private void post(String url, Map<String, Object> params, final int tag) {
        model.getDataForNet(url, params, 2, new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccess(result, tag);
                }
            }

            @Override
            public void error(int code, String content) {
                super.error(code, content);
                if (getView() != null) {
                    getView().showError(code, content, tag);
                }
            }
        });
    }
}
