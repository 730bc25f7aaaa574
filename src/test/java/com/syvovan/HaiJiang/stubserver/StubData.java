package com.syvovan.HaiJiang.stubserver;

import java.util.ArrayList;
import java.util.Map;

/** Test access to the backend stand-in's store, for rows the app itself cannot make. */
public final class StubData {

    private StubData() {
    }

    /** Adds a published post by creater without images (the publish call refuses those); gives its ID. */
    public static int addPostWithoutImages(BackendServer server, int creater, String title) {
        synchronized (server.store) {
            Map<String, Object> p = server.store.posts.insert(Store.row("Creater", creater, "DynClassID", 1,
                    "DynTitle", title, "DynContent", title, "Tags", new ArrayList<>(), "Imgs", new ArrayList<>(),
                    "Status", 1, "ShareCount", 0, "CTime", System.currentTimeMillis()));
            return Store.I(p, "ID");
        }
    }
}
