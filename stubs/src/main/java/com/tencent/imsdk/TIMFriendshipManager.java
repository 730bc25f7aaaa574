// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's blacklist (users on it can no longer send messages to that user), and
 * other users' profiles.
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

    /**
     * The user's profile as the server holds it, or null when the server has none.
     */
    public TIMUserProfile queryUserProfile(String identifier) {
        return LocalServer.profile(identifier);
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
