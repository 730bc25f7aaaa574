/*
 * Lists the operations an IM backend supplies. These are the init inherited from IInit, login and
 * exit reporting through CallBack, reading conversations and a page of local messages, and sending
 * text.
 */
package com.syvovan.HaiJiang.im;

import com.syvovan.HaiJiang.im.entity.Conversation;
import com.syvovan.HaiJiang.im.entity.Message;

import java.util.List;

import javax.security.auth.callback.Callback;

public interface IBaseIM extends IInit{
    void  login(String userName, String token, final CallBack callBack);
    void exit(final CallBack callBack);

    void setUserConfig();

    List<Conversation> getAllCouversation();

    List<Message> getLocalMessage(int pageSize);

    void sendText(String message);

    /**
     * This overload takes javax.security.auth.callback.Callback, a different type from this
     * package's CallBack.
     */
    void sendText(String message, Callback callback);
}
