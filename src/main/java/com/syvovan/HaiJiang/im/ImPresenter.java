/*
 * Holds one process-wide IBaseIM and forwards every call to it unchanged. The static init(IBaseIM)
 * must run before getInstance, which returns null until then. Only the first init creates the
 * instance; later calls keep the first backend. After that, the instance method init(Application)
 * passes the Application on to that backend.
 */
package com.syvovan.HaiJiang.im;

import android.app.Application;

import com.syvovan.HaiJiang.im.entity.Conversation;
import com.syvovan.HaiJiang.im.entity.Message;

import java.util.List;

import javax.security.auth.callback.Callback;

public class ImPresenter implements IBaseIM {

    private static ImPresenter INSTANCE;

    private IBaseIM baseIM;

    public static ImPresenter getInstance(){
        return INSTANCE;
    }
    private ImPresenter(IBaseIM baseIM){
        this.baseIM = baseIM;
    }

    /**
     * The outer check skips locking once INSTANCE exists. The inner check, made under the class
     * lock, stops two racing threads from both constructing an instance.
     */
    public static void init(IBaseIM baseIM){
        if (INSTANCE == null){
            synchronized (ImPresenter.class){
                if (INSTANCE == null){
                    INSTANCE = new ImPresenter(baseIM);
                }
            }
        }
    }

    @Override
    public void login(String userName, String password,final CallBack callBack) {
        baseIM.login(userName, password, callBack);
    }

    @Override
    public void exit(CallBack callBack) {
        baseIM.exit(callBack);
    }

    @Override
    public void setUserConfig() {
        baseIM.setUserConfig();
    }

    @Override
    public List<Conversation> getAllCouversation() {
        return baseIM.getAllCouversation();
    }

    @Override
    public List<Message> getLocalMessage(int pageSize) {
        return baseIM.getLocalMessage(pageSize);
    }

    @Override
    public void sendText(String message) {
        baseIM.sendText(message);
    }

    @Override
    public void sendText(String message, Callback callback) {
        baseIM.sendText(message, callback);
    }


    @Override
    public void init(Application application) {
        baseIM.init(application);
    }
}
