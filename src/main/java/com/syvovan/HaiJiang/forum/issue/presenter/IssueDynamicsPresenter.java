package com.syvovan.HaiJiang.forum.issue.presenter;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.base.presenter.BasePresenter;
import com.syvovan.HaiJiang.core.net.ModelCallback;
import com.syvovan.HaiJiang.forum.home.model.HomeModel;

import java.util.Map;

/**
 * Presenter for publishing a post: categories and hot tags, tag search, image upload and the post
 * itself. Every request is a POST; the reply goes to the view under the caller's tag.
 */
public class IssueDynamicsPresenter extends BasePresenter {
    private HomeModel model;

    public IssueDynamicsPresenter(IBaseView view) {
        super(view);
        model = new HomeModel();
    }

    /**
     * 获取分类 (HomePageAPI/GetClassList) 或热门标签 (HomePageAPI/GetHotTagList)
     */
    public void getTags(String url, Map<String, Object> map, final int tag) {
        model.getDataForNet(url, map, 2, callback(tag));
    }

    /**
     * 根据输入词汇查询标签，没有则添加 {classID, tagName}
     */
    public void addIssueStyle(Map<String, Object> map, final int tag) {
        model.getDataForNet("SearchAPI/SearchTag", map, 2, callback(tag));
    }

    /**
     * 上传图片 {filetype}
     */
    public void uploadImg(String path, Map<String, Object> map, final int tag) {
        model.upload("UploadAPI/FileUpload", path, map, callback(tag));
    }

    /**
     * 发布或编辑动态
     */
    public void addDynamic(Map<String, Object> map, final int tag) {
        model.getDataForNet("HomePageAPI/AddDynamic", map, 2, callback(tag));
    }

    private ModelCallback<String> callback(final int tag) {
        return new ModelCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccess(s, tag);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (getView() != null) {
                    getView().showError(code, msg, tag);
                }
            }
        };
    }
}
