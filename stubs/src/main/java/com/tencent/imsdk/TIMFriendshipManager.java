// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's blacklist. Users on it can no longer send messages to that user.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        change(identifiers, true, callBack);
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        change(identifiers, false, callBack);
    }

    private void change(List<String> identifiers, boolean add, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            callBack.onError(TIMConversation.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalServer.setBlack(me, identifiers, add);
        List<TIMFriendResult> results = new ArrayList<>();
        for (String id : identifiers) {
            results.add(new TIMFriendResult(id, 0, ""));
        }
        callBack.onSuccess(results);
    }
}
