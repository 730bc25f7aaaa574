/*
 * Requests data through a HomeModel and forwards the raw string result, or an error type and
 * message, to the view. The caller's tag is passed back with each answer so the view can tell
 * which request finished.
 */
package com.syvovan.HaiJiang.forum.like.presenter;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.base.presenter.BasePresenter;
import com.syvovan.HaiJiang.core.net.ModelCallback;
import com.syvovan.HaiJiang.forum.home.model.HomeModel;

import java.util.Map;

public class FollowPresenter extends BasePresenter{

    private HomeModel model;

    public FollowPresenter(IBaseView iBaseView) {
        super(iBaseView);
        model =  new HomeModel();
    }

    public void getHomeRecommendList (String url, Map<String,Object> map, final int tag){
        // The anonymous callback captures the final tag, so each response reaches the view paired
        // with the tag of its own request.
        model.getDataForNet(url, map, 2, new ModelCallback<String>() {
            @Override
            public void error(int type,String msg) {
                // The base callback's error handling runs first, and only then is the error handed
                // to the view with the tag.
                super.error(type,msg);
                getView().showError(type,msg ,tag);
            }

            @Override
            public void onSuccess(String entity) {
                getView().showSuccess(entity, tag);
            }
        });
    }
}
