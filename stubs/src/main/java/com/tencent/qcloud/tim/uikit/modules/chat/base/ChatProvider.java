// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of the open chat, oldest first, and the list adapter that shows them.
 */
public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private MessageListAdapter adapter;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        adapter.setDataSource(this);
    }

    /**
     * Replaces the list, keeping the MessageInfo objects of messages already shown.
     */
    public void setMessages(List<MessageInfo> infos) {
        Map<Object, MessageInfo> shown = new IdentityHashMap<>();
        for (MessageInfo info : dataSource) {
            shown.put(info.getTIMMessage(), info);
        }
        dataSource.clear();
        for (MessageInfo info : infos) {
            MessageInfo old = shown.get(info.getTIMMessage());
            if (old != null) {
                old.setStatus(info.getStatus());
                old.setId(info.getId());
                old.setMsgTime(info.getMsgTime());
                dataSource.add(old);
            } else {
                dataSource.add(info);
            }
        }
        changed();
    }

    public void addMessageInfo(MessageInfo info) {
        if (!dataSource.contains(info)) {
            dataSource.add(info);
        }
        changed();
    }

    public void remove(MessageInfo info) {
        dataSource.remove(info);
        changed();
    }

    public void changed() {
        if (adapter != null) {
            adapter.notifyDataSourceChanged();
        }
    }
}
