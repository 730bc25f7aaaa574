/*
 * Connects a view to HomeModel network requests. Each public method passes a URL and parameter map
 * to the model, then relays the model's callback to the view's showSuccess or showError. The
 * caller's tag is passed back unchanged so one view can tell which request answered.
 */
package com.syvovan.HaiJiang.forum.home.presenter;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.base.presenter.BasePresenter;
import com.syvovan.HaiJiang.core.net.ModelCallback;
import com.syvovan.HaiJiang.forum.home.model.HomeModel;

import java.util.Map;

public class HomePresenter extends BasePresenter {
    /**
     * Created once in the constructor and shared by both request methods.
     */
    private HomeModel model;

    public HomePresenter(IBaseView view) {
        super(view);
        model = new HomeModel();
    }

    /**
     * tag is never sent to the model; the anonymous callback captures it and hands it back to the
     * view.
     */
    public void getHomeRecommendList(String url, Map<String, Object> map, final int tag) {
        model.getDataForNet(url, map, 2, new ModelCallback<String>() {
            @Override
            public void error(int code, String msg) {
                // Runs the ModelCallback base error handling before the view is told.
                super.error(code, msg);
                // When getView() returns null the result is dropped instead of throwing, so a
                // reply that arrives after the view has gone is ignored.
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().showError(code, msg, tag);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().showSuccess(s, tag);
                }
            }
        });
    }

    public void uploadImg(String url, Map<String, Object> map, final int tag) {
        // The fixed path "UploadAPI/FileUpload" goes first and the caller's url second; results
        // reach the view exactly as in getHomeRecommendList.
        model.upload("UploadAPI/FileUpload", url, map, new ModelCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().showSuccess(s, tag);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (HomePresenter.this.getView() != null) {
                    HomePresenter.this.getView().showError(code, msg, tag);
                }
            }

        });
    }
}
