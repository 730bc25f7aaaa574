/*
 * Binds a ViewHolder for a CommonAdapter by loading a binder class through reflection and calling
 * its bind method. One instance per class name is cached in a static map, so each binder class is
 * loaded only once.
 */
package com.syvovan.HaiJiang.core.viewbind;

import com.syvovan.HaiJiang.core.recycler.CommonAdapter;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;

import java.util.HashMap;

public class ButterKnife {

    private static HashMap<String, IBindView> mObjects= new HashMap<String, IBindView>();

    /**
     * 绑定view
     * @param adapter
     * @param holder
     * @param position
     */
    public static void bind(CommonAdapter adapter, ViewHolder holder, int position) {
        // The name uses the app package, not the adapter's own package: app package a.b with
        // FooAdapter gives a.b.bind.FooAdapter_BindView.
        String fullClsName = adapter.getContext().getPackageName()+".bind."+adapter.getClass().getSimpleName()+"_BindView";
        IBindView iBindView;
        if (mObjects.containsKey(fullClsName)) {
            iBindView = mObjects.get(fullClsName);

        } else {
            try {
                Class<?> bclass = Class.forName(fullClsName);
                iBindView = (IBindView) bclass.newInstance();
                mObjects.put(fullClsName,iBindView);
            } catch (Exception e) {
                e.printStackTrace();
                iBindView = null;
            }

        }
        iBindView.bind(adapter,holder,position);
    }
}
