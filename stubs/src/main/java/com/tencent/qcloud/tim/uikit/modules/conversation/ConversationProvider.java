// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The logged-in user's conversations, newest first, and the adapters showing them.
 */
public class ConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final List<WeakReference<ConversationListAdapter>> adapters = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void setDataSource(List<ConversationInfo> infos) {
        dataSource.clear();
        dataSource.addAll(infos);
        for (Iterator<WeakReference<ConversationListAdapter>> it = adapters.iterator(); it.hasNext(); ) {
            ConversationListAdapter adapter = it.next().get();
            if (adapter == null) {
                it.remove();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    void attachAdapter(ConversationListAdapter adapter) {
        adapters.add(new WeakReference<>(adapter));
    }
}
