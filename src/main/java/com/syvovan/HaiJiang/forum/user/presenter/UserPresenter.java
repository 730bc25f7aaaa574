/*
 * Sends user-account requests for a view and hands each response back to it unchanged. Every
 * public method makes one call on the shared BaseModel: uploadImg calls upload, and the rest call
 * getDataForNet with a fixed endpoint path (GetUser takes the path from its caller) and the third
 * argument 2. Each call gets its own anonymous ModelCallback. On success the callback passes the
 * raw result string to the view's showSuccess. On failure it passes the code and content to
 * showError. Both carry the caller's int tag, so one view can issue several requests and tell the
 * answers apart.
 */
package com.syvovan.HaiJiang.forum.user.presenter;

import com.syvovan.HaiJiang.core.base.IBaseView;
import com.syvovan.HaiJiang.core.base.model.BaseModel;
import com.syvovan.HaiJiang.core.base.presenter.BasePresenter;
import com.syvovan.HaiJiang.core.net.ModelCallback;

import java.util.Map;

public class UserPresenter extends BasePresenter {

    /**
     * One model instance serves every request this presenter makes; no per-call state is kept
     * here, so overlapping requests only share the model.
     */
    private BaseModel model = new BaseModel();

    /**
     * The view is handed to BasePresenter; the callbacks below reach it only through getView() and
     * check it for null each time.
     */
    public UserPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    /**
     * 发送验证码
     *
     * @param params
     * @param tag
     */
    public void sendCode(Map<String, Object> params, final int tag) {
        // Requests LoginAPI/SendCode. tag is final so the anonymous callback can capture it, and
        // the same tag is echoed on both outcomes: sendCode(params, 3) ends in showSuccess(result,
        // 3) or showError(code, content, 3).
        model.getDataForNet("LoginAPI/SendCode", params, 2, new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response arrives after this method has returned, so the view is checked
                // again here; if getView() is null the result is dropped without notice.
                if (getView() != null) {
                    getView().showSuccess(result, tag);
                }
            }

            @Override
            public void error(int code, String content) {
                // ModelCallback's own error handling runs first, so it still happens when no view
                // is attached to receive showError.
                super.error(code, content);
                if (getView() != null) {
                    getView().showError(code, content, tag);
                }
            }
        });
    }

    /**
     * 登陆
     *
     * @param params
     * @param tag
     */
    public void login(Map<String, Object> params, final int tag) {
        // Password-free login through LoginAPI/LoginAvoidPwd; this class adds nothing to params,
        // so the caller must put every field the endpoint needs into the map.
        model.getDataForNet("LoginAPI/LoginAvoidPwd", params, 2, new ModelCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    // Example: a view calls login(params, 1) and GetUser(url, params, 2);
                    // responses come back in whatever order the network finishes, and only the tag
                    // (1 or 2) tells the view which one it is handling.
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


    /**
     * 获取用户信息
     *
     * @param url
     * @param params
     * @param tag
     */
    public void GetUser(String url, Map<String, Object> params, final int tag) {
        // The only method whose endpoint comes from the caller; url goes straight to
        // getDataForNet, so a wrong or empty path is not caught here.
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



    public void sendPhoneCode(Map<String, Object> params, final int tag) {
        // Same endpoint, argument and callback body as sendCode, so a view gets identical
        // callbacks from either method.
        model.getDataForNet("LoginAPI/SendCode", params, 2, new ModelCallback<String>() {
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

    public void VerificationCode(Map<String, Object> params, final int tag) {
        // Sends params to UsersAPI/VerificationCode; result and error reach the view with the
        // given tag.
        model.getDataForNet("UsersAPI/VerificationCode", params, 2, new ModelCallback<String>() {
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

    public void UpdateUserBind(Map<String, Object> params, final int tag) {
        // Posts to UsersAPI/UpdateUserBind; the response string is not parsed here, so the view
        // decides whether the binding changed.
        model.getDataForNet("UsersAPI/UpdateUserBind", params, 2, new ModelCallback<String>() {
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

    public void uploadImg(String path, Map<String, Object> params, final int tag) {
        // Uses model.upload instead of getDataForNet: the file at path goes to
        // UploadAPI/FileUpload together with params, and the numeric argument is not passed. The
        // reply is delivered to the view in the same way as the other requests.
        model.upload("UploadAPI/FileUpload", path, params, new ModelCallback<String>() {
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


    /**
     * 修改用户信息
     *
     * @param params
     * @param tag
     */
    public void UpdateUser(Map<String, Object> params, final int tag) {
        // Sends the edited fields in params to UsersAPI/UpdateUser.
        model.getDataForNet("UsersAPI/UpdateUser", params, 2, new ModelCallback<String>() {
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


    /**
     * 我的动态
     *
     * @param params
     * @param tag
     */
    public void GetMyDynamicList(Map<String, Object> params, final int tag) {
        // Fetches HomePageAPI/GetMyDynamicList; any paging values must already be in params,
        // because the presenter keeps no page state.
        model.getDataForNet("HomePageAPI/GetMyDynamicList", params, 2, new ModelCallback<String>() {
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


    /**
     * 我的收藏
     *
     * @param params
     * @param tag
     */
    public void GetMyCollectionList(Map<String, Object> params, final int tag) {
        // Fetches HomePageAPI/GetMyCollectionList with the caller's params.
        model.getDataForNet("HomePageAPI/GetMyCollectionList", params, 2, new ModelCallback<String>() {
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


    /**
     * 删除动态
     *
     * @param params
     * @param tag
     */
    public void DelMyDynamic(Map<String, Object> params, final int tag) {
        // Calls HomePageAPI/DelMyDynamic; the list is not refreshed here, so the view must react
        // to showSuccess itself.
        model.getDataForNet("HomePageAPI/DelMyDynamic", params, 2, new ModelCallback<String>() {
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

    /**
     * 得到经验
     *
     * @param params
     * @param tag
     */
    public void GetExperience(Map<String, Object> params, final int tag) {
        // Requests UsersAPI/GetExperience.
        model.getDataForNet("UsersAPI/GetExperience", params, 2, new ModelCallback<String>() {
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


    /**
     * 意见反馈
     *
     * @param params
     * @param tag
     */
    public void FeedBackUser(Map<String, Object> params, final int tag) {
        // Sends feedback to UsersAPI/FeedBackUser.
        model.getDataForNet("UsersAPI/FeedBackUser", params, 2, new ModelCallback<String>() {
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


    /**
     * 获得用户通知
     *
     * @param params
     * @param tag
     */
    public void GetUserNotice(Map<String, Object> params, final int tag) {
        // Reads notice data from UsersAPI/GetUserNotice.
        model.getDataForNet("UsersAPI/GetUserNotice", params, 2, new ModelCallback<String>() {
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

    /**
     * 设置用户通知
     *
     * @param params
     * @param tag
     */
    public void SetUserNotice(Map<String, Object> params, final int tag) {
        // Writes notice settings to UsersAPI/SetUserNotice.
        model.getDataForNet("UsersAPI/SetUserNotice", params, 2, new ModelCallback<String>() {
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

    /**
     * 领取经验
     *
     * @param params
     * @param tag
     */
    public void ReceiveExperience(Map<String, Object> params, final int tag) {
        // Calls UsersAPI/ReceiveExperience; a second call is passed to the server like the first,
        // because nothing here blocks repeats.
        model.getDataForNet("UsersAPI/ReceiveExperience", params, 2, new ModelCallback<String>() {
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

    /**
     * 获得黑名单列表
     *
     * @param params
     * @param tag
     */
    public void GetBlackList(Map<String, Object> params, final int tag) {
        // Lists blocked users through UsersAPI/GetBlackList.
        model.getDataForNet("UsersAPI/GetBlackList", params, 2, new ModelCallback<String>() {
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

    /**
     * 黑名单
     *
     * @param params
     * @param tag
     */
    public void blackUser(Map<String, Object> params, final int tag) {
        // Posts to UsersAPI/BlackUser.
        model.getDataForNet("UsersAPI/BlackUser", params, 2, new ModelCallback<String>() {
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

    public void GetIsBlackUser(Map<String, Object> params, final int tag) {
        // Queries UsersAPI/GetIsBlackUser; the answer reaches the view as the raw result string.
        model.getDataForNet("UsersAPI/GetIsBlackUser", params, 2, new ModelCallback<String>() {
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

    /**
     * 获得分享
     *
     * @param params
     * @param tag
     */
    public void GetShareContent(Map<String, Object> params, final int tag) {
        // Requests UsersAPI/GetShareContent.
        model.getDataForNet("UsersAPI/GetShareContent", params, 2, new ModelCallback<String>() {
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

    /**
     * 获取app版本
     *
     * @param params
     * @param tag
     */
    public void GetAppVersion(Map<String, Object> params, final int tag) {
        // Despite the method name, the request goes to UsersAPI/GetIsNewApp.
        model.getDataForNet("UsersAPI/GetIsNewApp", params, 2, new ModelCallback<String>() {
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
