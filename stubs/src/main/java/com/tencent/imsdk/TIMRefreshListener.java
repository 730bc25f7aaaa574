// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

import java.util.List;

/**
 * Told when the logged-in user's conversations change.
 */
public interface TIMRefreshListener {
    /** Everything may have changed (login, logout). */
    void onRefresh();

    /** These conversations changed (a message sent or received, read, deleted). */
    void onRefreshConversation(List<TIMConversation> conversations);
}
