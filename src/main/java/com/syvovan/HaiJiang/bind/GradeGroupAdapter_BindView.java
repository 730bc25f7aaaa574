/*
 * Binds a GradeGroupAdapter row by storing three name and list pairs on the adapter: new_name with
 * newRecycler, todayName with todayRecycler, and allName with allRecycler. No listener is set, so
 * none of these views reports clicks through this binder.
 */
package com.syvovan.HaiJiang.bind;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.user.adapter.GradeGroupAdapter;

public class GradeGroupAdapter_BindView implements IBindView {
    @Override
    public void bind(Object bind, ViewHolder holder, Integer position) {
        GradeGroupAdapter adapter = (GradeGroupAdapter) bind;
        adapter.new_name = holder.findViewById(R.id.new_name);
        adapter.newRecycler = holder.findViewById(R.id.newRecycler);
        adapter.todayName = holder.findViewById(R.id.today_name);
        adapter.todayRecycler = holder.findViewById(R.id.todayRecycler);
        adapter.allName = holder.findViewById(R.id.all_name);
        adapter.allRecycler = holder.findViewById(R.id.allRecycler);
    }
}
